package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker dialog's grid: one image cell per sticker drawable, in list order.
 */
public class StickerAdapter extends BackgroundAdapter {

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, stickerIds);
    }
}
