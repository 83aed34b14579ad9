package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * The effect list: one image cell per drawable id, in list order.
 */
public class FilterAdapter extends BackgroundAdapter {

    public FilterAdapter(Context context, ArrayList<Integer> drawableIds) {
        super(context, drawableIds);
    }
}
