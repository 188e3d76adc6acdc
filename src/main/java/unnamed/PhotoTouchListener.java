/*
 * Moves and scales an ImageView's picture by rewriting its image matrix from touch events. The
 * gesture state lives in mode, start, mid and oldDistance between calls. Every move is computed
 * from savedMatrix, the matrix as it stood when the current gesture began, so offsets do not pile
 * up. Returning true on every event keeps the rest of the gesture coming to this listener.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** One finger drags the photo, two fingers pinch-zoom it, through the image matrix. */
public class PhotoTouchListener implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    private float oldDistance = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Switching to MATRIX and copying the view's current matrix lets the first drag
                // start from where the picture is drawn, not from identity.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers 10 pixels apart or closer start no zoom, and the mode stays DRAG.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so the finger that stays down moves nothing
            // until a new down.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The whole offset from start is reapplied to the saved matrix. A down at
                    // (100,100) and a move to (150,130) translate by (50,30).
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // Fingers that were 100 apart and are now 200 apart give scale 2, centred on
                    // the midpoint saved at the second finger's down.
                    float scale = spacing(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                view.setImageMatrix(matrix);
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
