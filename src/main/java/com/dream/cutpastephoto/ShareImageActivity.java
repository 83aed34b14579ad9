package com.dream.cutpastephoto;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.BaseActivity;
import com.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shows the image that the editing screen saved (extra "imageSaveLocation") and shares it.
 */
public class ShareImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final String path = getIntent().getStringExtra("imageSaveLocation");
        ImageLoader.get(this).load(path).into(findViewById(R.id.iv_saved));

        findViewById(R.id.btn_share).setOnClickListener(v -> {
            // A file:// Uri may not leave the app at this target SDK: the image goes out as a
            // content Uri of ImageProvider, with a grant to read it.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, ImageProvider.uriFor(path));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        });
    }

    /**
     * Serves a saved image to the app that a share was sent to; only granted Uris can be read.
     */
    public static class ImageProvider extends ContentProvider {
        static final String AUTHORITY = "com.dream.cutpastephoto.images";

        static Uri uriFor(String path) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection,
                          String[] selectionArgs) {
            return 0;
        }
    }
}
