/*
 * Applies filters 0 to 18 in turn to one ImageView and reads the resulting colour matrix back. It
 * checks that no two filters give the same matrix and that filter 0, applied after the others,
 * gives the identity again.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterUtilsTest {

    private static float[] applied(ImageView view, int filter) throws Exception {
        // The method is looked up by name, so a missing applyFilterN fails the test with a
        // reflection error.
        FilterUtils.class.getMethod("applyFilter" + filter, ImageView.class).invoke(null, view);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void nineteenFiltersDifferAndFilterZeroRestoresOriginal() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        List<float[]> seen = new ArrayList<float[]>();
        for (int filter = 0; filter <= 18; filter++) {
            float[] matrix = applied(view, filter);
            for (float[] other : seen) {
                assertFalse("filter " + filter + " repeats another", Arrays.equals(matrix, other));
            }
            seen.add(matrix);
        }
        // This runs after filter 18, so it passes only if filter 0 replaces the earlier filter
        // instead of combining with it.
        assertArrayEquals(new ColorMatrix().getArray(), applied(view, 0), 0f);
    }
}
