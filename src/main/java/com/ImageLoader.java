package com;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows an image file in a view: {@code ImageLoader.get(context).load(path).into(view)}.
 */
public class ImageLoader {
    private String path;

    public static ImageLoader get(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    // Decodes the file at the loaded path; a file that cannot be decoded leaves the view empty.
    public void into(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
