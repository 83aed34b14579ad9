package com;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the bitmap of the last text sticker that the text dialog's Done made.
 */
public class TextStickerHelper {
    public static Bitmap stickerBitmap;

    // Readies the helper for a new editing screen: the last screen's sticker bitmap is dropped.
    public static void init(Context context) {
        stickerBitmap = null;
    }
}
