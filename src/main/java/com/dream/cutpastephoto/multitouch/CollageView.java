package com.dream.cutpastephoto.multitouch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The view that shows the cut-out photo; TouchListener moves, scales and turns it.
 */
public class CollageView extends ImageView {

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
