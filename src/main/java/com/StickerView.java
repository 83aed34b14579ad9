/*
 * Draws one bitmap through a Matrix and edits that matrix from touches. Dragging the body
 * translates it, and dragging the bottom-right handle scales and rotates it about the bitmap's
 * centre. The border, the handles and both hit tests go through corners() or the inverse matrix,
 * so they follow any transform. Taps on the delete handle, the to-front handle and the body are
 * reported to the OperationListener, which must be set before the first such touch. Edit mode,
 * which enables the handles, changes only through setInEdit.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the editing frame. The view fills the frame and draws its bitmap, centred at
 * first. In edit mode it draws a border and three handles on the corners: delete (red, top
 * left), to front (blue, top right) and resize/rotate (green, bottom right). A touch outside the
 * sticker and its handles is not taken, so the views beneath get it.
 */
public class StickerView extends View implements EditableView {

    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView view);

        void onLayerChange(StickerView view);
    }

    /**
     * mode records what the current gesture does from ACTION_DOWN until ACTION_UP or
     * ACTION_CANCEL; the corner constants index into the corners() array, with corner n at
     * positions 2n and 2n + 1.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE_ROTATE = 2;
    private static final int DELETE_CORNER = 0, FRONT_CORNER = 1, RESIZE_CORNER = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of each handle circle and of its touch area, in pixels: 14 dp, so 28 px at density 2.
     */
    private final float handleRadius;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * Position of the previous touch event, stored after every handled event so that each move is
     * measured from the one before.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 14 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        centre();
        invalidate();
    }

    // Whitespace-only text gives no bitmap: the view then shows and takes nothing.
    private void centre() {
        if (bitmap == null) {
            return;
        }
        // Example: a 1000 × 800 view and a 200 × 100 bitmap give a translation of (400, 350).
        // Before layout the view size is 0, so the bitmap sits off-centre until onSizeChanged
        // calls this again.
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f,
                (getHeight() - bitmap.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centred once the frame gives the view its first size; later sizes keep the position.
        if (oldw == 0 && oldh == 0) {
            centre();
        }
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    // The bitmap's corners as drawn, x and y in turn: top left, top right, bottom right, bottom
    // left.
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo closes the outline: at i = 6 the bottom-left corner joins back to the
                // top-left corner at indices 0 and 1.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            drawHandle(canvas, c, DELETE_CORNER, Color.RED);
            drawHandle(canvas, c, FRONT_CORNER, Color.BLUE);
            drawHandle(canvas, c, RESIZE_CORNER, Color.GREEN);
        }
    }

    private void drawHandle(Canvas canvas, float[] corners, int corner, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(corners[2 * corner], corners[2 * corner + 1], handleRadius, handlePaint);
    }

    private boolean onHandle(float[] corners, int corner, float x, float y) {
        return inEdit && Math.hypot(x - corners[2 * corner], y - corners[2 * corner + 1]) <= handleRadius;
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse matrix puts it in bitmap coordinates, so the
        // plain width-and-height box test still holds after scaling and rotation.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The checks run delete, to front, resize, then body, so where a handle overlaps
                // another handle or the body, the earlier check wins.
                if (onHandle(c, DELETE_CORNER, x, y)) {
                    operationListener.onRemove();
                    return true;
                }
                if (onHandle(c, FRONT_CORNER, x, y)) {
                    // bringToFront moves this view to the end of its parent's children, so it
                    // draws over its siblings.
                    bringToFront();
                    operationListener.onLayerChange(this);
                    return true;
                }
                if (onHandle(c, RESIZE_CORNER, x, y)) {
                    mode = RESIZE_ROTATE;
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                    // onSelect fires only for a sticker not already in edit mode; dragging a
                    // sticker that is being edited just moves it.
                    if (!inEdit) {
                        operationListener.onSelect(this);
                    }
                } else {
                    // Declining ACTION_DOWN means this view receives none of the gesture's later
                    // events.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE_ROTATE) {
                    // The sticker scales and turns about its centre as the handle moves.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float cx = centre[0], cy = centre[1];
                    // Example: with the centre at (500, 400), a last touch at (600, 400) and a new
                    // touch at (650, 400) give scale 150 / 100 = 1.5 and 0 degrees; moving instead
                    // to (500, 500) gives scale 1 and 90° − 0° = 90 degrees.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx)
                            - Math.atan2(lastY - cy, lastX - cx));
                    // Both steps pivot on the mapped centre, so the centre point stays fixed on
                    // screen.
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(degrees, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // These are also set on ACTION_DOWN, so the first ACTION_MOVE measures from where the
        // finger landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
