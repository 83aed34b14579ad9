package com.dream.cutpastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dream.cutpastephoto.views.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditingActivityTest {

    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void launcherStartsEditingScreenAndBackgroundPanelSetsBackground() {
        assertEquals(PhotoEditingActivity.class.getName(),
                Screen.launcherIntent().getComponent().getClassName());
        PhotoEditingActivity activity = Screen.launch();

        assertSame(RemoveBGActivity.cutoutBitmap, bitmapOf(activity.findViewById(R.id.view_College)));
        assertEquals(true, activity.getActionBar().isShowing());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Done", menu.findItem(R.id.menu_done).getTitle().toString());

        View panel = activity.findViewById(R.id.dBackground);
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.ll_background).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        HorizontalListView backgrounds = activity.findViewById(R.id.hlist_background);
        backgrounds.performItemClick(null, 2, 2);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background3);
        assertEquals(expected.getPixel(5, 5), bitmapOf(activity.findViewById(R.id.iv_border)).getPixel(5, 5));

        activity.findViewById(R.id.ll_background).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
