package com.dream.cutpastephoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.BaseActivity;
import com.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's gallery: the JPEG images that the editing screen saved, oldest first. Started with
 * the extra "open" = true, a tap on an image finishes with RESULT_OK and its path in "result".
 */
public class GalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // The folder and the name pattern that PhotoEditingActivity saves to.
        File folder = new File(Environment.getExternalStorageDirectory(),
                getString(R.string.app_name));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jpeg"));
        final ArrayList<String> paths = new ArrayList<String>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }

        GridView grid = findViewById(R.id.grid_gallery);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView instanceof ImageView
                        ? (ImageView) convertView : new ImageView(getContext());
                cell.setAdjustViewBounds(true);
                ImageLoader.get(getContext()).load(getItem(position)).into(cell);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (getIntent().getBooleanExtra("open", false)) {
                setResult(RESULT_OK, new Intent().putExtra("result", paths.get(position)));
                finish();
            }
        });
    }
}
