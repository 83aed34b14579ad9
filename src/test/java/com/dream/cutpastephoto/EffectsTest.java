/*
 * Robolectric test of the effects panel on the editing screen. It taps one of the photo,
 * background or both target buttons, then an effect row, and compares the colour matrix on the
 * photo and background views with one that FilterUtils sets on a scratch ImageView. An effect
 * stays on a view that a later target leaves out, and row 0 resets both views to the identity
 * matrix.
 */
package com.dream.cutpastephoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.FilterUtils;
import com.dream.cutpastephoto.views.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * Reads the matrix of a view's filter. The cast throws if the filter is another kind, and the
     * call fails with NullPointerException if no filter is set, so every view checked here must
     * already carry a ColorMatrixColorFilter.
     */
    static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void tabsChooseWhichViewTheTappedEffectFilters() {
        PhotoEditingActivity activity = Screen.launch();
        ((HorizontalListView) activity.findViewById(R.id.hlist_background)).performItemClick(null, 0, 0);
        ImageView photo = activity.findViewById(R.id.view_College);
        ImageView background = activity.findViewById(R.id.iv_border);
        HorizontalListView effects = activity.findViewById(R.id.hlist_effect);
        // Scratch view, never shown. Each applyFilterN call replaces its filter, so
        // matrixOf(expected) always reads the filter applied last.
        ImageView expected = new ImageView(activity);

        activity.findViewById(R.id.ll_effect).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFilter).getVisibility());
        // The effects list must hold 19 rows; only rows 0 to 3 are tapped below.
        assertEquals(19, effects.getAdapter().getCount());

        activity.findViewById(R.id.dFilterPhoto).performClick();
        effects.performItemClick(null, 1, 1);
        FilterUtils.applyFilter1(expected);
        assertArrayEquals(matrixOf(expected), matrixOf(photo), 0f);
        // With the photo as target, the background keeps no filter at all.
        assertNull(background.getColorFilter());

        activity.findViewById(R.id.dFilterBg).performClick();
        effects.performItemClick(null, 2, 2);
        FilterUtils.applyFilter2(expected);
        assertArrayEquals(matrixOf(expected), matrixOf(background), 0f);
        // Photo still holds effect 1, because the background-only tap left it alone.
        FilterUtils.applyFilter1(expected);
        assertArrayEquals(matrixOf(expected), matrixOf(photo), 0f);

        activity.findViewById(R.id.dFilterBoth).performClick();
        effects.performItemClick(null, 3, 3);
        FilterUtils.applyFilter3(expected);
        assertArrayEquals(matrixOf(expected), matrixOf(photo), 0f);
        assertArrayEquals(matrixOf(expected), matrixOf(background), 0f);

        effects.performItemClick(null, 0, 0);
        // Row 0 sets an identity matrix rather than clearing the filter; a null filter would make
        // matrixOf throw.
        assertArrayEquals(new ColorMatrix().getArray(), matrixOf(photo), 0f);
        assertArrayEquals(new ColorMatrix().getArray(), matrixOf(background), 0f);
    }
}
