/*
 * Robolectric tests, with native graphics, of the text dialog that ll_text opens before each test.
 * Typed text with a chosen font and colour becomes, on Done, a StickerView in the frame built from
 * TextStickerHelper.stickerBitmap. Empty text gives a toast instead. The gravity button cycles the
 * alignment and swaps its icon to match. The keyboard button shows the soft keyboard and hides
 * both panels, and closeInput hides the keyboard only after a delay.
 */
package com.dream.cutpastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.StickerView;
import com.TextStickerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {
    private PhotoEditingActivity activity;
    private FrameLayout frame;
    private Dialog dialog;
    private EditText input;

    @Before
    public void openTextDialog() {
        activity = Screen.launch();
        frame = activity.findViewById(R.id.frame_main);
        activity.findViewById(R.id.ll_text).performClick();
        // Idling first means a dialog shown by posted work exists before the latest dialog is
        // read.
        Screen.idle();
        dialog = ShadowDialog.getLatestDialog();
        input = dialog.findViewById(R.id.edittext);
    }

    private void pressDone() {
        dialog.findViewById(R.id.iv_done).performClick();
    }

    @Test
    public void typedTextWithFontAndColourBecomesTrimmedSticker() {
        input.setText("Hello");
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        ((GridView) dialog.findViewById(R.id.gvfontlist)).performItemClick(null, 2, 2);
        // Font row 2 must change the typeface away from the default.
        assertNotEquals(Typeface.DEFAULT, input.getTypeface());

        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lycolorlist).getVisibility());
        // Opening the colour panel also hides the font panel.
        assertEquals(View.GONE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        ((GridView) dialog.findViewById(R.id.gvcolorlist)).performItemClick(null, 4, 4);
        // Palette entry 4 is the colour that grid row 4 must apply to the text.
        int colour = (Integer) PhotoEditingActivity.buildColorPalette().get(4);
        assertEquals(colour, input.getCurrentTextColor());

        int children = frame.getChildCount();
        pressDone();
        assertEquals(children + 1, frame.getChildCount());
        assertTrue(frame.getChildAt(children) instanceof StickerView);
        Bitmap sticker = TextStickerHelper.stickerBitmap;
        // Narrower than the frame, so the bitmap is trimmed to the text rather than the full
        // width.
        assertTrue(sticker.getWidth() < frame.getWidth());
        int[] pixels = new int[sticker.getWidth() * sticker.getHeight()];
        sticker.getPixels(pixels, 0, sticker.getWidth(), 0, 0, sticker.getWidth(), sticker.getHeight());
        int opaqueInColour = 0;
        // Counts pixels exactly equal to the chosen colour, alpha included; at least one must
        // survive antialiasing.
        for (int pixel : pixels) {
            opaqueInColour += pixel == colour ? 1 : 0;
        }
        assertTrue(opaqueInColour > 0);
    }

    @Test
    public void doneOnEmptyTextShowsToastAndAddsNothing() {
        int children = frame.getChildCount();
        pressDone();
        assertEquals("add text first to continue", ShadowToast.getTextOfLatestToast());
        // The frame's child count is unchanged: no sticker is added.
        assertEquals(children, frame.getChildCount());
    }

    private void assertAlignment(int gravity, int icon) {
        dialog.findViewById(R.id.iv_gravity).performClick();
        // The mask drops vertical gravity bits, leaving only the horizontal alignment.
        assertEquals(gravity, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_gravity)).getDrawable()).getBitmap();
        // sameAs compares the bitmaps pixel by pixel, so the icon must match the resource exactly.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), icon)));
    }

    @Test
    public void alignmentCyclesCenterRightLeft() {
        // The cycle starts from centre, so the first tap gives right, then left, then centre
        // again.
        assertAlignment(Gravity.RIGHT, R.drawable.text_alignright);
        assertAlignment(Gravity.LEFT, R.drawable.text_alignleft);
        assertAlignment(Gravity.CENTER_HORIZONTAL, R.drawable.text_aligncenter);
    }

    @Test
    public void keyboardButtonShowsKeyboardAndClosesPanels() {
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        // Opening the font panel must not bring up the keyboard.
        assertFalse(keyboard.isSoftInputVisible());

        dialog.findViewById(R.id.iv_keyboard).performClick();
        assertTrue(keyboard.isSoftInputVisible());
        assertEquals(View.GONE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lycolorlist).getVisibility());

        PhotoEditingActivity.closeInput(input);
        Screen.idle();
        // Still visible right after idle, because idle runs only tasks due now; the hide runs once
        // 100 ms pass.
        assertTrue(keyboard.isSoftInputVisible());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(keyboard.isSoftInputVisible());
    }
}
