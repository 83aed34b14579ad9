/*
 * Robolectric tests of pressing Done, run with native graphics so bitmaps hold real pixels. The
 * frame is written as a JPEG and the share screen receives its path in the imageSaveLocation
 * extra; a failed write shows a toast instead. The share screen sends the file through a chooser
 * as a content Uri. The gallery lists saved files and returns the tapped file's path. save() is
 * the common first step for most of these tests.
 */
package com.dream.cutpastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.dream.cutpastephoto.views.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareGalleryTest {

    // Sets background3 and presses Done; returns the path that the share screen is started with.
    private static String save(PhotoEditingActivity activity) {
        ((HorizontalListView) activity.findViewById(R.id.hlist_background)).performItemClick(null, 2, 2);
        // Done is clicked through the options menu, the same path a user tap takes.
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // Advancing the clock 500 ms lets delayed main-thread work run; saving must finish and
        // start the share screen within that window.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the file path only through this extra key.
        return share.getStringExtra("imageSaveLocation");
    }

    /**
     * JPEG compression shifts colours, so each channel may differ by up to 11 and alpha is
     * ignored. For example, red 200 against 190 passes, but 200 against 188 fails, because 12 is
     * not below 12.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    @Test
    public void doneSavesFrameAsJpegAndOpensShareScreen() {
        PhotoEditingActivity activity = Screen.launch();
        String path = save(activity);

        FrameLayout frame = activity.findViewById(R.id.frame_main);
        // decodeFile returns null if nothing readable was written, and the size checks below then
        // throw.
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertTrue(path.endsWith(".jpeg"));
        // The saved image must match the frame's on-screen size exactly.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        int background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background3).getPixel(5, 5);
        // Pixel (3,3) of the saved image lies near its corner, where the chosen background is
        // expected to show, not the cutout.
        assertTrue(near(background, saved.getPixel(3, 3)));
    }

    @Test
    public void failedWriteShowsToastAndOpensNoShareScreen() throws Exception {
        PhotoEditingActivity activity = Screen.launch();
        // A plain file where the app's folder belongs makes the folder, and so the write, fail.
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // createNewFile returns true only if no entry existed, so this proves the blocking file is
        // new.
        assertTrue(new File(root, activity.getString(R.string.app_name)).createNewFile());
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("image could not be saved", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareScreenShowsImageAndSendsItThroughChooser() throws Exception {
        String path = save(Screen.launch());
        Intent start = new Intent().putExtra("imageSaveLocation", path);
        // Started with the same extra that the editing screen sends.
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, start).setup().get();
        assertEquals(BitmapFactory.decodeFile(path).getWidth(),
                PhotoEditingActivityTest.bitmapOf(share.findViewById(R.id.iv_saved)).getWidth());

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The read-permission flag lets the chosen app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        // Reading through the resolver proves the Uri leads back to the saved file.
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(BitmapFactory.decodeFile(path).getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void galleryListsSavedImagesAndReturnsTappedOneAsBackground() throws Exception {
        PhotoEditingActivity activity = Screen.launch();
        save(activity);
        Thread.sleep(1100); // file names are unique to the second
        String second = save(activity);

        activity.findViewById(R.id.dSetBackground).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery must be requested with code 1 for the background result to be handled.
        assertEquals(1, request.requestCode);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup().get();
        GridView grid = gallery.findViewById(R.id.grid_gallery);
        // Exactly the two files saved above must be listed.
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 must be the later save, as the path check below requires.
        grid.performItemClick(null, 1, 1);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(second, result.getStringExtra("result"));

        ImageView background = activity.findViewById(R.id.iv_border);
        // Clearing the view first proves the bitmap found afterwards was set by this result.
        background.setImageDrawable(null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(BitmapFactory.decodeFile(second).getWidth(),
                PhotoEditingActivityTest.bitmapOf(background).getWidth());
    }
}
