/*
 * Draws one bitmap through its own matrix and turns touches into changes to that matrix, and in
 * edit mode it also draws an outline and a delete handle. Every hit test maps points through the
 * current matrix, so it follows the sticker after any move, scale or rotation. The listener is
 * told about delete, select and bring-to-front. A bitmap is centred lazily, at the first draw or
 * touch after the view has a width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap on the canvas that one finger moves and two fingers scale and rotate. In edit mode it
 * shows a frame and a delete handle. A touch outside the bitmap is left to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelect(StickerView stickerView);

        void onBringToFront(StickerView stickerView);
    }

    /**
     * Touch radius of the delete handle, in pixels, around the mapped top-left corner.
     */
    private static final float HANDLE_RADIUS = 24f;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inEdit, placed, moving;
    private OperationListener listener;
    private final PointF last = new PointF();
    private float lastSpacing, lastAngle;

    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next draw or touch centre the new bitmap again.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /** The corners of the bitmap where the matrix puts them: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // Each corner is joined to the next one. The modulo wraps the last edge from
                // bottom left back to top left.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // The delete handle sits on the mapped top-left corner, a red disc with a white cross
            // 20 pixels wide.
            canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, paint);
            paint.setColor(Color.WHITE);
            canvas.drawLine(c[0] - 10, c[1] - 10, c[0] + 10, c[1] + 10, paint);
            canvas.drawLine(c[0] - 10, c[1] + 10, c[0] + 10, c[1] - 10, paint);
        }
    }

    /** Centres a new bitmap once the view has its size. */
    private void place() {
        // Before layout the width is 0, and centring then would place the bitmap off-screen. A
        // 100-wide bitmap in a 400-wide view is shifted 150.
        if (!placed && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    private boolean onDeleteHandle(float x, float y) {
        float[] c = corners();
        // Outside edit mode the handle is never hit.
        return inEdit && Math.hypot(x - c[0], y - c[1]) <= HANDLE_RADIUS;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is mapped back into bitmap coordinates, so a hit test on the rotated or scaled
        // shape reduces to a plain rectangle test.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is checked first because its disc reaches outside the bitmap, where
                // onBitmap would reject the touch.
                if (onDeleteHandle(x, y)) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                if (!onBitmap(x, y)) {
                    // Returning false on the down leaves the whole gesture to the views beneath.
                    return false;
                }
                if (listener != null) {
                    // onSelect fires only for a sticker not already in edit, but every hit is
                    // brought to front.
                    if (!inEdit) {
                        listener.onSelect(this);
                    }
                    listener.onBringToFront(this);
                }
                bringToFront();
                moving = true;
                last.set(x, y);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends dragging and records the starting spacing and angle for the
                // pinch.
                moving = false;
                lastSpacing = spacing(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    matrix.postTranslate(x - last.x, y - last.y);
                    last.set(x, y);
                } else if (event.getPointerCount() > 1 && lastSpacing > 0) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float spacing = spacing(event), angle = angle(event);
                    matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, midX, midY);
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastSpacing = spacing;
                    lastAngle = angle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                return true;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Direction from finger 0 to finger 1 in degrees, from atan2, so it lies between -180 and
        // 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
