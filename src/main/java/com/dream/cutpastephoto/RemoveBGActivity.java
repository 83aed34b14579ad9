package com.dream.cutpastephoto;

import android.graphics.Bitmap;

/**
 * The cutting screen of the larger program; the cutting step itself is not part of this project.
 * Only what the editing screen reads is here.
 */
public class RemoveBGActivity {
    // The cut-out photo that PhotoEditingActivity shows.
    public static Bitmap cutoutBitmap;
}
