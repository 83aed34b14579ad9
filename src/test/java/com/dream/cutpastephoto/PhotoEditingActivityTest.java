/*
 * Robolectric tests of the editing screen itself. The launcher entry opens it showing the cutout
 * from RemoveBGActivity. The background panel toggles open and closed and sets iv_border's image.
 * The gallery button asks the system picker for an image and stores the result in static fields of
 * PhotoEditingActivity. Back asks for confirmation first, while Home finishes at once.
 */
package com.dream.cutpastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.dream.cutpastephoto.views.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditingActivityTest {

    /**
     * Throws ClassCastException when the view's drawable is not a BitmapDrawable, and
     * NullPointerException when it has none.
     */
    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void launcherStartsEditingScreenAndBackgroundPanelSetsBackground() {
        assertEquals(PhotoEditingActivity.class.getName(),
                Screen.launcherIntent().getComponent().getClassName());
        PhotoEditingActivity activity = Screen.launch();

        // assertSame requires the very bitmap object that Screen.launch stored, not an equal copy.
        assertSame(RemoveBGActivity.cutoutBitmap, bitmapOf(activity.findViewById(R.id.view_College)));
        assertEquals(true, activity.getActionBar().isShowing());
        // A fake menu; calling onCreateOptionsMenu directly fills it so the Done item can be
        // looked up.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Done", menu.findItem(R.id.menu_done).getTitle().toString());

        View panel = activity.findViewById(R.id.dBackground);
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.ll_background).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        HorizontalListView backgrounds = activity.findViewById(R.id.hlist_background);
        // Row 2 is expected to give background3. Only pixel (5,5) is compared, so the shown bitmap
        // need not be the same object or size as the decoded resource.
        backgrounds.performItemClick(null, 2, 2);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background3);
        assertEquals(expected.getPixel(5, 5), bitmapOf(activity.findViewById(R.id.iv_border)).getPixel(5, 5));

        // A second tap on the same button hides the panel again.
        activity.findViewById(R.id.ll_background).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pickedImageEndsInResultBitmap() {
        PhotoEditingActivity activity = Screen.launch();
        activity.findViewById(R.id.ll_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The result is routed back by this request code, so the activity must ask with 21.
        assertEquals(21, pick.requestCode);

        // Robolectric's MediaStore makes the bitmap of a content Uri, named after it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Clearing the static field first proves the bitmap below comes from this result, not from
        // an earlier launch.
        PhotoEditingActivity.resultBitmap = null;
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(uri, PhotoEditingActivity.imageUri);
        assertTrue(shadowOf(PhotoEditingActivity.resultBitmap).getDescription().contains(uri.toString()));
    }

    @Test
    public void backAsksBeforeLeavingAndHomeLeaves() {
        PhotoEditingActivity activity = Screen.launch();
        activity.onBackPressed();
        // Negative button: idle runs any posted work, so a finish would already show; the activity
        // must stay open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertTrue(activity.isFinishing());

        // A new activity, since the first one is now finishing.
        PhotoEditingActivity other = Screen.launch();
        // android.R.id.home is the action bar's up item.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
