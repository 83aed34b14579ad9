/*
 * Backs a list or grid view with images: the view asks for the count and for a cell per position,
 * and each cell shows the drawable id stored at that position. The constructor keeps the list
 * object it is given rather than a copy.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One image cell per drawable id, in list order.
 */
public class BackgroundAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public BackgroundAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused and only its image is replaced; any other kind of view
        // gets a fresh cell.
        ImageView cell = convertView instanceof ImageView
                ? (ImageView) convertView : new ImageView(context);
        cell.setImageResource(drawableIds.get(position));
        return cell;
    }
}
