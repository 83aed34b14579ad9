package com.dream.cutpastephoto.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling list of adapter views; a tap on an item reaches the
 * OnItemClickListener with its position.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
