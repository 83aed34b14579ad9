/*
 * Builds the final edited picture. The cut-out bitmap left in RemoveBGActivity.cutoutBitmap is
 * shown in collageView on top of borderImage, and both sit inside mainFrame, where image stickers
 * and rendered text stickers are added as StickerView children. onCreate wires the background,
 * effect and sticker strips, the sticker and text dialogs, and the filter selectors; the three
 * panel flags keep at most one strip open. The done menu item draws mainFrame into a bitmap,
 * writes it as a JPEG under a folder named after the app, and opens ShareImageActivity with the
 * saved path. Bitmaps and the saved path are kept in static fields.
 */
package com.dream.cutpastephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BaseActivity;
import com.BackgroundAdapter;
import com.EditableView;
import com.FilterAdapter;
import com.FilterUtils;
import com.FontAdapter;
import com.ImageLoader;
import com.StickerAdapter;
import com.StickerView;
import com.TextStickerHelper;
import com.TouchListener;
import com.dream.cutpastephoto.views.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Main editing screen for the selected photo.
 */
@SuppressLint({ "ClickableViewAccessibility", "NewApi", "DefaultLocale" })
public class PhotoEditingActivity extends BaseActivity {
    // requestWindowFeature has to run before setContentView on each dialog.
    int dialogFeature = Window.FEATURE_NO_TITLE;
    // Asset file names for the font grid, in the order FontAdapter shows them: the grid position
    // picked indexes straight into this array. It holds 14 entries.
    String[] fontFiles;
    // Sticker drawable ids, filled at the end of onCreate; a position in the sticker dialog's grid
    // is looked up here to build the StickerView.
    ArrayList<Integer> stickerIds;
    // Stickers currently added to mainFrame. Each is added when created and removed in its
    // onRemove; text stickers also reorder it in onLayerChange.
    ArrayList<View> stickerViewList;
    GridView colorGrid;
    // Text alignment cycle state: each tap of alignButton moves 0 to 1 (right), 1 to 2 (left) and
    // 2 back to 0 (center).
    int alignMode;
    GridView fontGrid;
    LinearLayout fontPanel, colorPanel;
    // Color given to the text input and to the rendered text sticker; starts as white and changes
    // when a palette cell is tapped.
    int selectedTextColor;
    LinearLayout backgroundButton;
    ImageView alignButton, colorButton, fontStyleButton,
            keyboardButton, doneButton;
    ImageView collageView;
    ImageView borderImage;
    LinearLayout logoButton, textButton;
    Typeface currentTypeface;
    // Set from the data URI of a gallery pick (request code 21).
    public static Uri imageUri;
    EditText textInput;
    // A 4x5 color matrix in row-major ColorMatrix layout with ones on the diagonal and zero
    // offsets, so it maps each color to itself.
    public float[] identityColorMatrix;
    Dialog textDialog;
    ImageView mainImage;
    private HorizontalListView stickerList, backgroundList, effectList;
    // flag
    private boolean backgroundPanelVisible;
    private boolean effectPanelVisible;
    private boolean stickerPanelVisible;
    private LinearLayout effectButton, galleryButton, setBackgroundButton;
    // When set, it is taken out of edit mode on a frame tap and before saving, the same way as
    // activeSticker.
    public static EditableView activeEditableView;
    // Receives the decoded gallery pick, and is then replaced by finalBitmap when the picture is
    // saved.
    public static Bitmap resultBitmap;
    public static Bitmap finalBitmap;
    private ArrayList<View> stickerViews;

    // The one sticker in edit mode. setActiveSticker clears the previous one before marking the
    // new one.
    StickerView activeSticker;
    FrameLayout mainFrame;
    StickerAdapter stickerAdapter;
    // Gates the gallery-pick branch of onActivityResult; set to true in the constructor.
    private boolean shouldLoadImage;
    InputMethodManager inputMethodManager;
    // Full file path of the last saved JPEG, read by the delayed task that opens the share screen.
    public static String savedImagePath;
    // Canvas and bitmap from the latest captureView call; each call replaces both.
    public static Canvas captureCanvas;
    public static Bitmap capturedBitmap;
    LinearLayout middleLayout;
    // filterTarget picks where a filter goes: 0 the photo (collageView), 1 the background
    // (borderImage), 2 both. The three selector views set it, and it starts at 0.
    int selectedBackground, filterTarget;
    ArrayList<Integer> backgroundIds;

    // Sets defaults before onCreate runs. All three panel flags start true, so the first tap on
    // any strip button opens that strip.
    public PhotoEditingActivity() {
        super();
        backgroundPanelVisible = true;
        effectPanelVisible = true;
        stickerPanelVisible = true;
        shouldLoadImage = true;
        selectedTextColor = Color.WHITE;
        identityColorMatrix = new float[]{1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        alignMode = 0;
        // Index order must match the font grid. For example, position 9 loads font11.ttf because
        // font10 is not in the list.
        fontFiles = new String[]{"font1.ttf", "font2.ttf", "font3.ttf",
                "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf",
                "font8.ttf", "font9.ttf", "font11.ttf", "font12.ttf",

                "font13.ttf", "font49.ttf", "font50.ttf"};
        stickerIds = new ArrayList<Integer>();
        filterTarget = 0;
    }

    // Builds a fully opaque color (alpha 0xff) from hue in degrees and saturation and value in the
    // 0 to 1 range.
    private static int hsvToColor(float h, float s, float v) {
        return Color.HSVToColor(0xff, new float[]{h, s, v});
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if none
    static Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        // The minimums start past the far edges and the maximums at -1, so the first pixel with
        // any alpha overwrites all four bounds.
        int smallX = imgWidth;
        int largeX = -1;
        int smallY = imgHeight;
        int largeY = -1;
        // Reads each pixel one by one with getPixel, so the cost grows with width times height.
        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = 0; j < bmp.getWidth(); j++) {
                int pixel = bmp.getPixel(j, i);
                // Takes the top byte of the ARGB int as alpha; any alpha above zero counts as
                // content, even a faint one.
                int alpha = (pixel >> 24) & 0xff;

                if (alpha > 0) {
                    if (j < smallX) {
                        smallX = j;
                    }
                    if (j > largeX) {
                        largeX = j;
                    }
                    if (i < smallY) {
                        smallY = i;
                    }
                    if (i > largeY) {
                        largeY = i;
                    }
                }
            }
        }
        // If no pixel had alpha, largeX is still -1 and smallX is still the width, so this test
        // catches a fully transparent bitmap.
        if (largeX < smallX || largeY < smallY) {
            return null;
        }
        // Bounds are inclusive, hence the +1. For example, opaque pixels only at (2,3) and (5,7)
        // give x 2..5 and y 3..7, which is a 4 by 5 crop starting at (2,3).
        bmp = Bitmap.createBitmap(bmp, smallX, smallY, (largeX - smallX) + 1,
                (largeY - smallY) + 1);
        return bmp;
    }

    // Renders a view into a new ARGB_8888 bitmap. The result is also stored in the static
    // capturedBitmap and captureCanvas, overwriting the previous capture.
    public static Bitmap captureView(final View view) {
        // A view with no measured height, such as one built in code and never attached, is
        // measured here with WRAP_CONTENT passed as both specs and laid out at the origin at that
        // size; otherwise its current width, height and bounds are used.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            capturedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(capturedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            capturedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(capturedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
        }
        // draw paints the view and its content onto the bitmap-backed canvas; the bitmap is
        // returned.
        view.draw(captureCanvas);
        return capturedBitmap;
    }

    // Width and height, in pixels, forced on each color swatch cell in the text dialog's color
    // grid.
    static int gridItemSize = 80;

    // Builds the text color palette as boxed Integers in a fixed order. Hue runs 0 to 360 in steps
    // of 20, which gives 19 hues. First come the 19 pure colors, then 57 lighter tints (three
    // saturations per hue, interleaved), then 38 darker shades (two values per hue), then grays.
    public static ArrayList buildColorPalette() {
        ArrayList list = new ArrayList();

        for (int h = 0; h <= 360; h += 20) {
            list.add(hsvToColor(h, 1, 1));
        }
        for (int h = 0; h <= 360; h += 20) {
            list.add(hsvToColor(h, .25f, 1));
            list.add(hsvToColor(h, .5f, 1));
            list.add(hsvToColor(h, .75f, 1));
        }
        for (int h = 0; h <= 360; h += 20) {
            list.add(hsvToColor(h, 1, .5f));
            list.add(hsvToColor(h, 1, .75f));
        }

        // Grays go up from black in steps of 0.1. The running float sum picks up rounding error,
        // so whether a final value of exactly 1 (white) is added depends on that rounding.
        for (float v = 0; v <= 1; v += .1f) {
            list.add(hsvToColor(0, 0, v));
        }

        return list;
    }

    // Needs a non-null sticker, because it is dereferenced. Clearing the previous sticker first
    // keeps a single sticker in edit mode.
    private void setActiveSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        activeSticker.setInEdit(true);
    }

    // Hides the soft keyboard 100 ms later on the view's message queue. The InputMethodManager is
    // looked up from the view's context when the task runs, and HIDE_NOT_ALWAYS is used.
    public static void closeInput(final View baseView) {
        baseView.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) baseView
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(baseView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }, 100);
    }

    // Handles two results. Request 21 is the gallery pick started by galleryButton; request 1 is
    // GalleryActivity, started by setBackgroundButton, which returns a string extra "result".
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 21 && resultCode == Activity.RESULT_OK
                && imageReturnedIntent != null && shouldLoadImage) {
            imageUri = imageReturnedIntent.getData();
            try {
                // Decodes the picked image into the static resultBitmap. If that throws
                // IOException, the trace is printed and resultBitmap keeps its earlier value.
                resultBitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String result = imageReturnedIntent.getStringExtra("result");
            // Loads the returned "result" string through ImageLoader into the background image
            // view.
            ImageLoader.get(this)
                    .load(result)
                    .into(borderImage);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows a confirmation instead of leaving at once. Yes finishes the activity; No
        // passes a null listener, so it only closes the dialog. super.onBackPressed is not called.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit without saving image?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    finish();
                }).setNegativeButton(android.R.string.no, null).show();
    }

    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById below. Listeners that use fields
        // assigned later in this method, such as borderImage, run only on taps after onCreate
        // returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        getToolbarHelper().getActionBar().setHomeButtonEnabled(true);

        // Background drawables in strip order; the tapped position indexes this list.
        backgroundIds = new ArrayList<Integer>();
        backgroundIds.add(R.drawable.background1);
        backgroundIds.add(R.drawable.background2);
        backgroundIds.add(R.drawable.background3);
        backgroundIds.add(R.drawable.background4);
        backgroundIds.add(R.drawable.background5);
        backgroundIds.add(R.drawable.background6);
        backgroundIds.add(R.drawable.background7);
        backgroundIds.add(R.drawable.background8);
        backgroundIds.add(R.drawable.background9);
        backgroundIds.add(R.drawable.background10);
        backgroundIds.add(R.drawable.background11);
        backgroundIds.add(R.drawable.background12);
        backgroundIds.add(R.drawable.background13);
        backgroundIds.add(R.drawable.background14);
        backgroundIds.add(R.drawable.background15);
        backgroundIds.add(R.drawable.background16);
        backgroundIds.add(R.drawable.background17);
        backgroundIds.add(R.drawable.background18);
        backgroundIds.add(R.drawable.background19);
        backgroundIds.add(R.drawable.background20);

        backgroundList = findViewById(R.id.hlist_background);
        backgroundList.setAdapter(new BackgroundAdapter(this, backgroundIds));
        // Shows the chosen background drawable in borderImage and remembers its id in
        // selectedBackground.
        backgroundList.setOnItemClickListener((parent, view, position, id) -> {
            selectedBackground = backgroundIds.get(position);
            borderImage.setImageResource(selectedBackground);
        });


        TextStickerHelper.init(this);
        stickerViews = new ArrayList<View>();
        stickerViewList = new ArrayList<View>();

        // UI Declarations
        borderImage = findViewById(R.id.iv_border);
        // Container whose children (background, photo and added stickers) make up the saved
        // picture.
        mainFrame = findViewById(R.id.frame_main);

        logoButton = findViewById(R.id.ll_logo);
        backgroundButton = findViewById(R.id.ll_background);
        textButton = findViewById(R.id.ll_text);
        mainImage = findViewById(R.id.iv_main);
        middleLayout = findViewById(R.id.ll_middle);
        setBackgroundButton = findViewById(R.id.dSetBackground);
        stickerList = findViewById(R.id.hlist_sticker);
        backgroundList = findViewById(R.id.hlist_background);
        effectList = findViewById(R.id.hlist_effect);
        effectButton = findViewById(R.id.ll_effect);
        collageView = findViewById(R.id.view_College);
        // Shows the cut-out bitmap from the earlier screen, read from its static field when this
        // screen is created.
        collageView.setImageBitmap(RemoveBGActivity.cutoutBitmap);

        collageView.setOnTouchListener(new TouchListener());

        // Request code 1 routes the result to the ImageLoader branch of onActivityResult; the
        // extra "open" is set to true.
        setBackgroundButton.setOnClickListener(v -> {
            Intent intent = new Intent(
                    PhotoEditingActivity.this,
                    GalleryActivity.class);
            intent.putExtra("open", true);
            startActivityForResult(
                    intent, 1);
        });

        galleryButton = findViewById(R.id.ll_gallery);
        // Request code 21 routes the picked image to the decode branch of onActivityResult.
        galleryButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                21));

        // A tap on the frame itself takes the active sticker and editable view out of edit mode;
        // the stickers stay in place.
        mainFrame.setOnClickListener(v -> {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
            if (activeEditableView != null) {
                activeEditableView.setInEdit(false);
            }
        });

        // When the flag is true, opens the sticker picker and shows the sticker strip while hiding
        // the other two; otherwise hides all three strips. In both cases the flags are set so that
        // the next tap does the opposite.
        logoButton.setOnClickListener(v -> {
            if (stickerPanelVisible) {
                final Dialog dialog = new Dialog(PhotoEditingActivity.this,
                        R.style.AppTheme);

                dialog.requestWindowFeature(dialogFeature);
                dialog.setContentView(R.layout.dialog_sticker);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);

                ImageView back_dialog = dialog
                        .findViewById(R.id.back_dialog);
                back_dialog.setOnClickListener(v1 -> dialog.dismiss());

                // A new adapter over stickerIds is built each time the dialog opens.
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerIds);
                GridView gridStickerView = dialog
                        .findViewById(R.id.gridStickerList);
                gridStickerView.setAdapter(stickerAdapter);

                // Picking a sticker builds a StickerView from the drawable at that position, adds
                // it full-size to mainFrame and to stickerViewList, makes it the active sticker,
                // and closes the dialog.
                gridStickerView.setOnItemClickListener((parent, view, position, id) -> {
                    final StickerView stickerView = new StickerView(PhotoEditingActivity.this);
                    stickerView.setImageResource(stickerIds.get(position));
                    stickerView.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onRemove() {
                            // Removes the sticker from both the tracking list and the frame, so
                            // the two stay in step.
                            stickerViewList.remove(stickerView);
                            mainFrame.removeView(stickerView);
                        }

                        @Override
                        public void onSelect(StickerView view) {
                            activeSticker.setInEdit(false);
                            activeSticker = view;
                            activeSticker.setInEdit(true);
                        }

                        @Override
                        public void onLayerChange(StickerView view) {
                            // Removing and re-adding the view puts it last among mainFrame's
                            // children, so it is drawn on top; stickerViewList keeps its order.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            mainFrame.removeView(view);
                            mainFrame.addView(view, params);
                        }

                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mainFrame.addView(stickerView, params);
                    stickerViewList.add(stickerView);
                    setActiveSticker(stickerView);
                    dialog.dismiss();
                });
                dialog.show();

                stickerList.setVisibility(View.VISIBLE);
                findViewById(R.id.dBackground).setVisibility(View.GONE);
                findViewById(R.id.llFilter).setVisibility(View.GONE);

                stickerPanelVisible = false;
                backgroundPanelVisible = true;
                effectPanelVisible = true;
            } else {
                stickerList.setVisibility(View.GONE);
                findViewById(R.id.dBackground).setVisibility(View.GONE);
                findViewById(R.id.llFilter).setVisibility(View.GONE);

                stickerPanelVisible = true;
                backgroundPanelVisible = true;
                effectPanelVisible = true;
            }

        });

        // Same toggle pattern as the sticker button, for the filter strip llFilter.
        effectButton.setOnClickListener(v -> {
            if (effectPanelVisible) {
                findViewById(R.id.llFilter).setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                findViewById(R.id.dBackground).setVisibility(View.GONE);
                stickerPanelVisible = true;
                effectPanelVisible = false;
                backgroundPanelVisible = true;
            } else {
                stickerList.setVisibility(View.GONE);
                findViewById(R.id.dBackground).setVisibility(View.GONE);
                findViewById(R.id.llFilter).setVisibility(View.GONE);
                stickerPanelVisible = true;
                effectPanelVisible = true;
                backgroundPanelVisible = true;
            }
        });
        // Each tap builds a new text dialog and hides all three strips. The panel flags are left
        // as they were.
        textButton.setOnClickListener(v -> {
            stickerList.setVisibility(View.GONE);
            findViewById(R.id.dBackground).setVisibility(View.GONE);
            findViewById(R.id.llFilter).setVisibility(View.GONE);
            textDialog = new Dialog(PhotoEditingActivity.this);

            textDialog.requestWindowFeature(dialogFeature);
            textDialog.setContentView(R.layout.activity_text);
            textDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Forces the keyboard up as the dialog opens, so typing can begin at once.
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            // A local TextView that gets the same typeface, color and gravity changes as
            // textInput.
            final TextView previewText = new TextView(PhotoEditingActivity.this);

            textInput = textDialog.findViewById(R.id.edittext);
            textInput.requestFocus();

            fontPanel = textDialog.findViewById(R.id.lyfontlist);
            fontPanel.setVisibility(View.GONE);
            // font list
            fontGrid = textDialog
                    .findViewById(R.id.gvfontlist);
            FontAdapter fontListAdapter = new FontAdapter(
                    PhotoEditingActivity.this, fontFiles);
            fontGrid.setAdapter(fontListAdapter);
            // Loads the typeface from assets on every tap, using fontFiles[position], and applies
            // it to the input and to previewText.
            fontGrid.setOnItemClickListener((parent, v12, position, id) -> {
                currentTypeface = Typeface.createFromAsset(getAssets(),
                        fontFiles[position]);
                textInput.setTypeface(currentTypeface);
                previewText.setTypeface(currentTypeface);
            });

            colorPanel = textDialog
                    .findViewById(R.id.lycolorlist);
            colorPanel.setVisibility(View.GONE);
            // color list grid
            colorGrid = textDialog
                    .findViewById(R.id.gvcolorlist);
            // The palette is rebuilt for each dialog; the adapter and the click handler both read
            // colors from this list by position.
            final ArrayList list = buildColorPalette();
            // Reuses the TextView from simple_list_item_1 as a plain swatch: background set to the
            // color at that position, text cleared, and size forced to gridItemSize square. The
            // MATCH_PARENT params set first are then overwritten by those width and height values.
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),
                    android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView,
                                    ViewGroup parent) {
                    TextView view = (TextView) super.getView(position,
                            convertView, parent);
                    view.setBackgroundColor((Integer) list.get(position));
                    view.setText("");
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.MATCH_PARENT));
                    AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
                    params.width = gridItemSize;
                    params.height = gridItemSize;
                    view.setLayoutParams(params);
                    view.requestLayout();
                    return view;
                }
            };
            colorGrid.setAdapter(adapter);
            colorGrid.setOnItemClickListener((parent, v1, position, id) -> {
                // The item at the tapped position is the Integer color from the palette list. It
                // becomes the sticker color and recolors the input and previewText.
                selectedTextColor = (Integer) parent.getItemAtPosition(position);
                textInput.setTextColor(selectedTextColor);
                previewText.setTextColor(selectedTextColor);
            });
            keyboardButton = textDialog
                    .findViewById(R.id.iv_keyboard);
            // Brings the keyboard back and closes both the font and color panels.
            keyboardButton.setOnClickListener(v12 -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textInput,
                        InputMethodManager.SHOW_FORCED);
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
            });

            fontStyleButton = textDialog
                    .findViewById(R.id.iv_fontstyle);
            // Opens the font panel, closes the color panel and hides the keyboard, so only one of
            // keyboard, fonts or colors shows at a time.
            fontStyleButton.setOnClickListener(v13 -> {
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        textInput.getWindowToken(), 0);
            });

            colorButton = textDialog
                    .findViewById(R.id.iv_color);
            colorButton.setOnClickListener(v14 -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        textInput.getWindowToken(), 0);
                colorPanel.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);
            });
            alignButton = textDialog
                    .findViewById(R.id.iv_gravity);
            // Advances the alignment cycle and swaps the button icon to match. Example: from
            // alignMode 2, one tap sets 0, the center icon and CENTER gravity.
            alignButton.setOnClickListener(v1 -> {
                if (alignMode == 0) {
                    alignMode = 1;
                    alignButton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.text_alignright));
                    textInput.setGravity(Gravity.RIGHT);
                    previewText.setGravity(Gravity.RIGHT);
                } else if (alignMode == 1) {
                    alignButton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.text_alignleft));
                    textInput.setGravity(Gravity.LEFT);
                    previewText.setGravity(Gravity.LEFT);
                    alignMode = 2;
                } else if (alignMode == 2) {
                    alignMode = 0;
                    alignButton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.text_aligncenter));
                    textInput.setGravity(Gravity.CENTER);
                    previewText.setGravity(Gravity.CENTER);
                }
            });

            doneButton = textDialog
                    .findViewById(R.id.iv_done);
            // TextView in the dialog layout that renders the final text. Its drawing cache is
            // enabled so buildDrawingCache can later produce a bitmap of it.
            final TextView enteredText = textDialog
                    .findViewById(R.id.txtEnteredText);
            enteredText.setDrawingCacheEnabled(true);
            // Copies the typed text, typeface and color into enteredText. Its gravity is always
            // set to center here, whatever alignMode is. A null currentTypeface, when no font was
            // picked, leaves the default face.
            doneButton.setOnClickListener(v2 -> {
                enteredText.setText(textInput.getText().toString());
                enteredText.setTypeface(currentTypeface);
                enteredText.setTextColor(selectedTextColor);
                enteredText.setGravity(Gravity.CENTER);
                // Empty text shows a toast and keeps the dialog open; nothing is added.
                if (enteredText.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "add text first to continue", Toast.LENGTH_LONG).show();
                } else {
                    // The cached text bitmap goes into a fresh ImageView that is never measured.
                    // captureView therefore measures and lays it out itself, and trimTransparent
                    // then cuts away the transparent margins around the glyphs.
                    final ImageView tempStickerView = new ImageView(
                            getApplicationContext());
                    enteredText.buildDrawingCache();
                    tempStickerView.setImageBitmap(enteredText.getDrawingCache());
                    tempStickerView.setVisibility(View.GONE);
                    // The trimmed bitmap is also kept in TextStickerHelper.stickerBitmap before
                    // being handed to the new StickerView.
                    TextStickerHelper.stickerBitmap = trimTransparent(captureView(tempStickerView));
                    final StickerView stickerView = new StickerView(PhotoEditingActivity.this);
                    stickerView.setBitmap(TextStickerHelper.stickerBitmap);
                    stickerView.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onRemove() {
                            stickerViewList.remove(stickerView);
                            mainFrame.removeView(stickerView);
                        }

                        @Override
                        public void onSelect(StickerView view) {
                            activeSticker.setInEdit(false);
                            activeSticker = view;
                            activeSticker.setInEdit(true);
                        }

                        @Override
                        public void onLayerChange(StickerView view) {
                            // For text stickers a layer change only moves the entry to the end of
                            // stickerViewList; mainFrame's child order is not changed. Example:
                            // [A,B,C] with A gives index 0, not last (2), so A is removed and
                            // appended, giving [B,C,A]; C would be left as is.
                            int currentIndex = stickerViewList.indexOf(view);
                            int lastIndex = stickerViewList.size() - 1;
                            if (currentIndex != lastIndex) {
                                View sticker = stickerViewList.remove(currentIndex);
                                stickerViewList.add(stickerViewList.size(), sticker);
                            }
                        }
                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // Added like image stickers: full-size in mainFrame, tracked in the list, and
                    // made active before the dialog closes.
                    mainFrame.addView(stickerView, params);
                    stickerViewList.add(stickerView);
                    setActiveSticker(stickerView);
                    textDialog.dismiss();
                }

            });
            // The window size is set after show(): attributes are copied from the current window
            // and only width and height are changed to MATCH_PARENT.
            textDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = textDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        });

        // Same toggle pattern for the background strip dBackground.
        backgroundButton.setOnClickListener(v -> {
            if (backgroundPanelVisible) {
                stickerList.setVisibility(View.GONE);
                findViewById(R.id.dBackground).setVisibility(View.VISIBLE);
                findViewById(R.id.llFilter).setVisibility(View.GONE);
                backgroundPanelVisible = false;
                effectPanelVisible = true;
                stickerPanelVisible = true;
            } else {
                stickerList.setVisibility(View.GONE);
                findViewById(R.id.dBackground).setVisibility(View.GONE);
                findViewById(R.id.llFilter).setVisibility(View.GONE);
                backgroundPanelVisible = true;
                effectPanelVisible = true;
                stickerPanelVisible = true;
            }
        });

        // One thumbnail entry for each of the 19 filters. The same drawable is repeated, and only
        // the position matters: positions 0 to 18 map to applyFilter0 to applyFilter18.
        ArrayList list = new ArrayList();
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        list.add(R.drawable.flower);
        FilterAdapter filterAdapter = new FilterAdapter(this, list);
        effectList.setAdapter(filterAdapter);
        // filterTarget chooses collageView, borderImage or both, and position i chooses
        // FilterUtils.applyFilter i. A position outside 0 to 18, or another target value, does
        // nothing.
        effectList.setOnItemClickListener((parent, view, i, id) -> {
            if (filterTarget == 0) {
                if (i == 0) {
                    FilterUtils.applyFilter0(collageView);
                }
                if (i == 1) {
                    FilterUtils.applyFilter1(collageView);
                }
                if (i == 2) {
                    FilterUtils.applyFilter2(collageView);
                }
                if (i == 3) {
                    FilterUtils.applyFilter3(collageView);
                }
                if (i == 4) {
                    FilterUtils.applyFilter4(collageView);
                }
                if (i == 5) {
                    FilterUtils.applyFilter5(collageView);
                }
                if (i == 6) {
                    FilterUtils.applyFilter6(collageView);
                }
                if (i == 7) {
                    FilterUtils.applyFilter7(collageView);
                }
                if (i == 8) {
                    FilterUtils.applyFilter8(collageView);
                }
                if (i == 9) {
                    FilterUtils.applyFilter9(collageView);
                }
                if (i == 10) {
                    FilterUtils.applyFilter10(collageView);
                }
                if (i == 11) {
                    FilterUtils.applyFilter11(collageView);
                }
                if (i == 12) {
                    FilterUtils.applyFilter12(collageView);
                }
                if (i == 13) {
                    FilterUtils.applyFilter13(collageView);
                }
                if (i == 14) {
                    FilterUtils.applyFilter14(collageView);
                }
                if (i == 15) {
                    FilterUtils.applyFilter15(collageView);
                }
                if (i == 16) {
                    FilterUtils.applyFilter16(collageView);
                }
                if (i == 17) {
                    FilterUtils.applyFilter17(collageView);
                }
                if (i == 18) {
                    FilterUtils.applyFilter18(collageView);
                }
            }
            if (filterTarget == 1) {
                if (i == 0) {
                    FilterUtils.applyFilter0(borderImage);
                }
                if (i == 1) {
                    FilterUtils.applyFilter1(borderImage);
                }
                if (i == 2) {
                    FilterUtils.applyFilter2(borderImage);
                }
                if (i == 3) {
                    FilterUtils.applyFilter3(borderImage);
                }
                if (i == 4) {
                    FilterUtils.applyFilter4(borderImage);
                }
                if (i == 5) {
                    FilterUtils.applyFilter5(borderImage);
                }
                if (i == 6) {
                    FilterUtils.applyFilter6(borderImage);
                }
                if (i == 7) {
                    FilterUtils.applyFilter7(borderImage);
                }
                if (i == 8) {
                    FilterUtils.applyFilter8(borderImage);
                }
                if (i == 9) {
                    FilterUtils.applyFilter9(borderImage);
                }
                if (i == 10) {
                    FilterUtils.applyFilter10(borderImage);
                }
                if (i == 11) {
                    FilterUtils.applyFilter11(borderImage);
                }
                if (i == 12) {
                    FilterUtils.applyFilter12(borderImage);
                }
                if (i == 13) {
                    FilterUtils.applyFilter13(borderImage);
                }
                if (i == 14) {
                    FilterUtils.applyFilter14(borderImage);
                }
                if (i == 15) {
                    FilterUtils.applyFilter15(borderImage);
                }
                if (i == 16) {
                    FilterUtils.applyFilter16(borderImage);
                }
                if (i == 17) {
                    FilterUtils.applyFilter17(borderImage);
                }
                if (i == 18) {
                    FilterUtils.applyFilter18(borderImage);
                }
            }
            // With target 2 the same filter is applied to the photo first and then to the
            // background.
            if (filterTarget == 2) {
                if (i == 0) {
                    FilterUtils.applyFilter0(collageView);
                    FilterUtils.applyFilter0(borderImage);
                }
                if (i == 1) {
                    FilterUtils.applyFilter1(collageView);
                    FilterUtils.applyFilter1(borderImage);
                }
                if (i == 2) {
                    FilterUtils.applyFilter2(collageView);
                    FilterUtils.applyFilter2(borderImage);
                }
                if (i == 3) {
                    FilterUtils.applyFilter3(collageView);
                    FilterUtils.applyFilter3(borderImage);
                }
                if (i == 4) {
                    FilterUtils.applyFilter4(collageView);
                    FilterUtils.applyFilter4(borderImage);
                }
                if (i == 5) {
                    FilterUtils.applyFilter5(collageView);
                    FilterUtils.applyFilter5(borderImage);
                }
                if (i == 6) {
                    FilterUtils.applyFilter6(collageView);
                    FilterUtils.applyFilter6(borderImage);
                }
                if (i == 7) {
                    FilterUtils.applyFilter7(collageView);
                    FilterUtils.applyFilter7(borderImage);
                }
                if (i == 8) {
                    FilterUtils.applyFilter8(collageView);
                    FilterUtils.applyFilter8(borderImage);
                }
                if (i == 9) {
                    FilterUtils.applyFilter9(collageView);
                    FilterUtils.applyFilter9(borderImage);
                }
                if (i == 10) {
                    FilterUtils.applyFilter10(collageView);
                    FilterUtils.applyFilter10(borderImage);
                }
                if (i == 11) {
                    FilterUtils.applyFilter11(collageView);
                    FilterUtils.applyFilter11(borderImage);
                }
                if (i == 12) {
                    FilterUtils.applyFilter12(collageView);
                    FilterUtils.applyFilter12(borderImage);
                }
                if (i == 13) {
                    FilterUtils.applyFilter13(collageView);
                    FilterUtils.applyFilter13(borderImage);
                }
                if (i == 14) {
                    FilterUtils.applyFilter14(collageView);
                    FilterUtils.applyFilter14(borderImage);
                }
                if (i == 15) {
                    FilterUtils.applyFilter15(collageView);
                    FilterUtils.applyFilter15(borderImage);
                }
                if (i == 16) {
                    FilterUtils.applyFilter16(collageView);
                    FilterUtils.applyFilter16(borderImage);
                }
                if (i == 17) {
                    FilterUtils.applyFilter17(collageView);
                    FilterUtils.applyFilter17(borderImage);
                }
                if (i == 18) {
                    FilterUtils.applyFilter18(collageView);
                    FilterUtils.applyFilter18(borderImage);
                }

            }
        });

        final TextView photoFilterView = findViewById(R.id.dFilterPhoto);
        final TextView bgFilterView = findViewById(R.id.dFilterBg);
        final TextView bothFilterView = findViewById(R.id.dFilterBoth);
        // The three selectors act as a single choice: the tapped one gets the d_round_select
        // background, the other two go transparent, and filterTarget is set to 0, 1 or 2.
        photoFilterView.setOnClickListener(v -> {
            photoFilterView.setBackgroundResource(R.drawable.d_round_select);
            bgFilterView.setBackgroundColor(Color.TRANSPARENT);
            bothFilterView.setBackgroundColor(Color.TRANSPARENT);
            filterTarget = 0;
        });
        bgFilterView.setOnClickListener(v -> {
            bgFilterView.setBackgroundResource(R.drawable.d_round_select);
            photoFilterView.setBackgroundColor(Color.TRANSPARENT);
            bothFilterView.setBackgroundColor(Color.TRANSPARENT);
            filterTarget = 1;
        });
        bothFilterView.setOnClickListener(v -> {
            bothFilterView.setBackgroundResource(R.drawable.d_round_select);
            bgFilterView.setBackgroundColor(Color.TRANSPARENT);
            photoFilterView.setBackgroundColor(Color.TRANSPARENT);

            filterTarget = 2;
        });

        // Grid order follows this list, not the numbers in the names: s29 and s30 come right after
        // s11. It holds 30 ids, filled before any tap can open the sticker dialog.
        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
        stickerIds.add(R.drawable.s10);
        stickerIds.add(R.drawable.s11);
        stickerIds.add(R.drawable.s29);
        stickerIds.add(R.drawable.s30);
        stickerIds.add(R.drawable.s12);
        stickerIds.add(R.drawable.s13);
        stickerIds.add(R.drawable.s14);
        stickerIds.add(R.drawable.s15);
        stickerIds.add(R.drawable.s16);
        stickerIds.add(R.drawable.s17);
        stickerIds.add(R.drawable.s18);
        stickerIds.add(R.drawable.s19);
        stickerIds.add(R.drawable.s20);
        stickerIds.add(R.drawable.s21);
        stickerIds.add(R.drawable.s22);
        stickerIds.add(R.drawable.s23);
        stickerIds.add(R.drawable.s24);
        stickerIds.add(R.drawable.s25);
        stickerIds.add(R.drawable.s26);
        stickerIds.add(R.drawable.s27);
        stickerIds.add(R.drawable.s28);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // Returning true shows the menu that was inflated from menu_done.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes at once, without the exit confirmation used by back. Done saves and
        // shares. Any other item is reported as handled without any action.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_done) {

            // Edit mode is cleared before drawing so that selection handles are not drawn into the
            // saved image.
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
            if (activeEditableView != null) {
                activeEditableView.setInEdit(false);
            }

            mainFrame.setDrawingCacheEnabled(true);

            // The output bitmap matches mainFrame's current on-screen size, and drawing the frame
            // paints the background, the photo and every sticker child into it.
            this.finalBitmap = Bitmap.createBitmap(mainFrame.getWidth(),
                    mainFrame.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(finalBitmap);
            canvas.setBitmap(finalBitmap);
            canvas.drawColor(Color.TRANSPARENT);
            mainFrame.draw(new Canvas(finalBitmap));

            // The static resultBitmap now points to the same bitmap object as finalBitmap.
            this.resultBitmap = this.finalBitmap;
            // Files go into a folder named by the app_name string under the external storage root.
            // mkdirs returning false, for example when the folder already exists, is not checked.
            File rootPath = Environment.getExternalStorageDirectory();
            File mediaStorageDir = new File(rootPath.getAbsolutePath() + "/"
                    + getResources().getString(R.string.app_name));

            mediaStorageDir.mkdirs();

            // The name comes from the current local time as yyyyMMdd_HHmmss plus .jpeg, so two
            // saves within the same second get the same name, and FileOutputStream overwrites the
            // earlier file.
            String newFileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date()) + ".jpeg";
            File file = new File(mediaStorageDir, newFileName);

            file.renameTo(file);
            String localUri;
            String fullPath;

            // localUri is only logged; fullPath is what savedImagePath and the share screen get.
            localUri = "file://" + rootPath.getAbsolutePath() + "/"
                    + getResources().getString(R.string.app_name) + "/"
                    + newFileName;

            fullPath = rootPath.getAbsolutePath() + "/"
                    + getResources().getString(R.string.app_name) + "/"
                    + newFileName;

            savedImagePath = fullPath;
            Log.d("cache uri=", localUri);

            try (OutputStream fOutputStream = new FileOutputStream(file)) {
                // Writes the composite at JPEG quality 100 to the file stream opened in the try
                // header.
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();

                // Asks the media scanner to index the new file so gallery apps can list it.
                this.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(file)));
            } catch (Exception e) {

                // A failed write is logged and shown, and the share screen does not open.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "image could not be saved", Toast.LENGTH_LONG).show();
                return true;
            }

            // A no-argument Handler binds to the current thread's looper, which is the UI thread
            // here, so the delayed task can start an activity.
            Handler handler = new Handler();
            // Runs 500 ms after a successful write; the static savedImagePath is read when the
            // task fires.
            handler.postDelayed(() -> {
                Intent intent = new Intent(PhotoEditingActivity.this,
                        ShareImageActivity.class);
                // ShareImageActivity receives the path under the key "imageSaveLocation".
                intent.putExtra("imageSaveLocation", savedImagePath);
                startActivity(intent);
            }, 500);
            return true;
        }

        return true;
    }

    @Override
    protected void onResume() {
        // Only the superclass behavior; this screen keeps no per-resume state.
        super.onResume();
    }

}
