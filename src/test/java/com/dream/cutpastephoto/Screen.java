/*
 * Helpers shared by the tests. launcherIntent looks up the app's launch intent, and launch stores
 * a 40×40 magenta cutout in RemoveBGActivity.cutoutBitmap before starting the editing screen
 * through setup. The touch helpers build single-pointer MotionEvents and dispatch them straight to
 * a view. addSticker drives the sticker dialog and returns the newest child of the frame.
 */
package com.dream.cutpastephoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.StickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the editing screen launched as the launcher starts it, and touches on it. */
final class Screen {

    /**
     * Null if the package declares no launcher activity; callers then fail on getComponent.
     */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    static PhotoEditingActivity launch() {
        // The static cutout is set before the build, so the activity's creation already finds it.
        Bitmap cutout = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.MAGENTA);
        RemoveBGActivity.cutoutBitmap = cutout;
        // setup runs create, start, resume and makes the window visible.
        return Robolectric.buildActivity(PhotoEditingActivity.class, launcherIntent()).setup().get();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down time and event time are both now, with meta state 0. The event is recycled after
     * dispatch, and the result tells whether the view took it.
     */
    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /**
     * No intermediate moves: the single move jumps straight to the end point.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    // Opens the sticker dialog (the Sticker button toggles, so a second tap may be needed) and
    // picks the sticker at that position; returns the new sticker view.
    static StickerView addSticker(PhotoEditingActivity activity, int position) {
        View stickerButton = activity.findViewById(R.id.ll_logo);
        // The latest dialog is compared by identity to tell whether the first tap opened a new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        stickerButton.performClick();
        if (ShadowDialog.getLatestDialog() == before) {
            stickerButton.performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        grid.performItemClick(null, position, position);
        idle();
        FrameLayout frame = activity.findViewById(R.id.frame_main);
        // Relies on the new sticker being added as the frame's last child.
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }
}
