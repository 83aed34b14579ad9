/*
 * Turns raw touch events into changes of the view's translation, scale and rotation properties,
 * keeping the last finger position, finger distance and finger angle between events. ACTION_DOWN
 * and ACTION_POINTER_DOWN set those baselines. Each move applies the change since the baseline and
 * then replaces it, and ACTION_POINTER_UP rebases the drag on the finger that stays.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on: one finger drags it, two fingers pinch to scale and turn it.
 * Screen (raw) coordinates are used, since the view's own coordinates move with it.
 */
public class TouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float lastDistance, lastAngle;

    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 count, so a third finger changes nothing.
        return (float) Math.hypot(event.getRawX(1) - event.getRawX(0),
                event.getRawY(1) - event.getRawY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0),
                event.getRawX(1) - event.getRawX(0)));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Taking the baseline when the second finger lands keeps the first pinch move from
                // jumping.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays drags on from where it is.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX(staying);
                lastY = event.getRawY(staying);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    float angle = angle(event);
                    // Skipped while the two fingers coincide, where the previous distance is zero
                    // and cannot divide. Example: scale 1 with the fingers going from 200 to 300
                    // px apart gives 1.5.
                    if (lastDistance > 0) {
                        float scale = view.getScaleX() * distance / lastDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Example: the line between the fingers turning from 10° to 25° adds 15° to
                    // the rotation.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    // Example: a finger moving from raw x 300 to raw x 320 shifts the view 20 px
                    // right, whatever its scale or rotation.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Taking every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
