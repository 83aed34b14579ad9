/*
 * Feeds a list or grid with text cells. The count is the number of font file names, and each cell
 * renders the same sample in the typeface loaded from the app's assets under the name at its
 * position.
 */
package com;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One cell per asset font, in array order, each showing a short sample in that font.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontFiles;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, but every property is set again, so a cell never keeps
        // the font of the position it showed before.
        TextView cell = convertView instanceof TextView
                ? (TextView) convertView : new TextView(context);
        cell.setText("Abc");
        cell.setTextSize(24);
        cell.setTextColor(Color.WHITE);
        cell.setGravity(Gravity.CENTER);
        // The typeface is read from assets again on every getView call, whether the cell is
        // recycled or not.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        return cell;
    }
}
