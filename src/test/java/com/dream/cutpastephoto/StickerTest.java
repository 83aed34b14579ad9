/*
 * Robolectric tests of stickers and photo gestures on the editing frame. Each test launches a
 * fresh screen and works out where a centred 64 px sticker sits. Handle touches are aimed 4 px
 * outside its corners: bottom-right to resize, top-left to delete and top-right to bring to front.
 * inEdit uses the resize handle to probe edit mode. The photo test checks that a drag sets the
 * translation and a two-finger spread sets the scale.
 */
package com.dream.cutpastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    // The sticker drawables are 64 px squares, drawn centred in the frame.
    private static final int SIZE = 64;
    private PhotoEditingActivity activity;
    private FrameLayout frame;
    private float left, top;

    @Before
    public void launch() {
        activity = Screen.launch();
        frame = activity.findViewById(R.id.frame_main);
        // For example, a frame 480 px wide gives left = (480 - 64) / 2 = 208.
        left = (frame.getWidth() - SIZE) / 2f;
        top = (frame.getHeight() - SIZE) / 2f;
    }

    // Only a sticker in edit mode takes a touch on its resize handle, just outside its corner.
    private boolean inEdit(StickerView sticker) {
        boolean taken = Screen.touch(sticker, MotionEvent.ACTION_DOWN, left + SIZE + 4, top + SIZE + 4);
        // Cancel ends the gesture, so the probe leaves no touch in progress for later events.
        Screen.touch(sticker, MotionEvent.ACTION_CANCEL, 0, 0);
        return taken;
    }

    @Test
    public void addedStickersStandInFrameAndOnlyTheLastIsInEdit() {
        StickerView first = Screen.addSticker(activity, 0);
        StickerView second = Screen.addSticker(activity, 1);

        assertSame(frame, first.getParent());
        assertSame(frame, second.getParent());
        // Adding the second sticker takes edit mode away from the first.
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));
    }

    @Test
    public void tapSelectsStickerAndDeleteHandleRemovesIt() {
        StickerView first = Screen.addSticker(activity, 0);
        StickerView second = Screen.addSticker(activity, 1);

        // Both stickers overlap at the centre, so the tap goes straight to the first to select it.
        Screen.touch(first, MotionEvent.ACTION_DOWN, left + SIZE / 2f, top + SIZE / 2f);
        Screen.touch(first, MotionEvent.ACTION_UP, left + SIZE / 2f, top + SIZE / 2f);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));

        // Just outside the top-left corner: the second sticker passes it on to the first's handle.
        Screen.touch(frame, MotionEvent.ACTION_DOWN, left - 4, top - 4);
        // Deletion detaches the view, so its parent becomes null.
        assertEquals(null, first.getParent());
        assertSame(frame, second.getParent());
    }

    @Test
    public void toFrontHandleBringsImageStickerToFront() {
        StickerView first = Screen.addSticker(activity, 0);
        Screen.addSticker(activity, 1);
        Screen.touch(first, MotionEvent.ACTION_DOWN, left + SIZE / 2f, top + SIZE / 2f);

        // Top-right handle; first is in edit after the down at its centre above.
        Screen.touch(frame, MotionEvent.ACTION_DOWN, left + SIZE + 4, top - 4);
        // The last child is drawn on top, so the first must now be the last child.
        assertSame(first, frame.getChildAt(frame.getChildCount() - 1));
    }

    @Test
    public void dragMovesSticker() {
        StickerView sticker = Screen.addSticker(activity, 0);
        float centreX = left + SIZE / 2f, centreY = top + SIZE / 2f;

        // Sent to the frame, which must pass it on to the sticker; the move is (50, 40).
        Screen.drag(frame, centreX, centreY, centreX + 50, centreY + 40);
        // After the move the sticker spans left+50 to left+114 across, so centreX-20 = left+12 now
        // lies outside it.
        assertFalse(Screen.touch(sticker, MotionEvent.ACTION_DOWN, centreX - 20, centreY - 20));
        assertTrue(Screen.touch(sticker, MotionEvent.ACTION_DOWN, centreX + 50, centreY + 40));
    }

    @Test
    public void photoFollowsOneFingerDragAndTwoFingerPinch() {
        View photo = activity.findViewById(R.id.view_College);
        // The translation must equal the finger's shift: 130 - 100 = 30 and 150 - 100 = 50.
        Screen.drag(photo, 100, 100, 130, 150);
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(50f, photo.getTranslationY(), 0.01f);

        touch2(photo, MotionEvent.ACTION_DOWN, 1, 100, 100, 0);
        // A second pointer goes down at index 1, so the index is packed into the action bits.
        touch2(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 100, 200);
        // The finger gap grows from 100 (100 to 200) to 200 (50 to 250), so the expected scale is
        // 2.
        touch2(photo, MotionEvent.ACTION_MOVE, 2, 50, 100, 250);
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
    }

    // Fingers at (x0, y) and, when count is 2, (x1, y).
    private static void touch2(View view, int action, int count, float x0, float y, float x1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state, button state, x and y precision 1, device id,
        // edge flags, source and flags, all 0 except the two precisions.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }
}
