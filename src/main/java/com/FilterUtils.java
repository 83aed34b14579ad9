/*
 * Sets an ImageView's colour filter from a 4 × 5 colour matrix chosen by filter number, 0 to 18.
 * Each public applyFilterN builds one matrix, either as a literal array or through the private
 * saturation, scale and rotate helpers. Every route ends in apply, which wraps the matrix in a
 * ColorMatrixColorFilter.
 */
package com;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The effect list's colour filters. Each one replaces any earlier filter on the view's image;
 * filter 0 gives the original colours back.
 */
public class FilterUtils {

    /**
     * setColorFilter swaps out the view's current filter instead of composing with it, which is
     * how filter 0 undoes any other.
     */
    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Rows of the 20-value array give output red, green, blue and alpha; in each row the first
     * four entries weight the input channels and the fifth is an offset on the 0 to 255 scale,
     * with results clamped to that range.
     */
    private static void apply(ImageView view, float[] matrix) {
        apply(view, new ColorMatrix(matrix));
    }

    private static void saturation(ImageView view, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        apply(view, matrix);
    }

    private static void scale(ImageView view, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha is scaled by 1, so transparency stays as it was.
        matrix.setScale(red, green, blue, 1);
        apply(view, matrix);
    }

    // Axis 0 is red, 1 green, 2 blue.
    private static void rotate(ImageView view, int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        apply(view, matrix);
    }

    // Original colours.
    public static void applyFilter0(ImageView view) {
        // A new ColorMatrix is the identity, so each channel passes through unchanged.
        apply(view, new ColorMatrix());
    }

    // Grey.
    public static void applyFilter1(ImageView view) {
        saturation(view, 0);
    }

    // Sepia.
    public static void applyFilter2(ImageView view) {
        // White input shows the clamping: red becomes 1.351 × 255, pinned to 255, while blue
        // becomes 0.937 × 255, about 239.
        apply(view, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Invert.
    public static void applyFilter3(ImageView view) {
        // Each channel becomes 255 minus itself: red 200 gives 55, and black gives white.
        apply(view, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    // Warmer.
    public static void applyFilter4(ImageView view) {
        scale(view, 1.2f, 1f, 0.8f);
    }

    // Cooler.
    public static void applyFilter5(ImageView view) {
        scale(view, 0.8f, 1f, 1.2f);
    }

    // Brighter.
    public static void applyFilter6(ImageView view) {
        // Adds 40 to each colour channel: 100 becomes 140, and 230 clips at 255.
        apply(view, new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0});
    }

    // Darker.
    public static void applyFilter7(ImageView view) {
        scale(view, 0.7f, 0.7f, 0.7f);
    }

    // More contrast.
    public static void applyFilter8(ImageView view) {
        // Stretches values away from mid-grey: 128 stays at 1.5 × 128 − 64 = 128, 200 becomes 236
        // and 50 becomes 11.
        apply(view, new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
    }

    // Faded colours.
    public static void applyFilter9(ImageView view) {
        saturation(view, 0.5f);
    }

    // Vivid colours.
    public static void applyFilter10(ImageView view) {
        saturation(view, 2f);
    }

    // Red channel only.
    public static void applyFilter11(ImageView view) {
        scale(view, 1f, 0f, 0f);
    }

    // Green channel only.
    public static void applyFilter12(ImageView view) {
        scale(view, 0f, 1f, 0f);
    }

    // Blue channel only.
    public static void applyFilter13(ImageView view) {
        scale(view, 0f, 0f, 1f);
    }

    // Red and blue swapped.
    public static void applyFilter14(ImageView view) {
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Green and blue turned about the red axis.
    public static void applyFilter15(ImageView view) {
        rotate(view, 0, 120);
    }

    // Red and green turned about the blue axis.
    public static void applyFilter16(ImageView view) {
        rotate(view, 2, 120);
    }

    // Vintage: faded, with a yellow cast.
    public static void applyFilter17(ImageView view) {
        // White gives red and green of 275, both pinned to 255, but blue only 0.9 × 255, about
        // 230, hence the yellow.
        apply(view, new float[]{
                0.6f, 0.3f, 0.1f, 0, 20,
                0.2f, 0.7f, 0.1f, 0, 20,
                0.2f, 0.3f, 0.4f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // Hard black and white.
    public static void applyFilter18(ImageView view) {
        // All three rows are equal, so the output is grey; the weights sum to 2, so a grey input
        // of 100 gives 0, 150 gives 100, and anything at or below 100 turns black.
        apply(view, new float[]{
                0.6f, 1.2f, 0.2f, 0, -200,
                0.6f, 1.2f, 0.2f, 0, -200,
                0.6f, 1.2f, 0.2f, 0, -200,
                0, 0, 0, 1, 0});
    }
}
