// Stand-in for the colour picker's wheel view (the picker library is not served): a ring of
// swatches of evenly spaced hues; a tap picks the swatch under it.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one swatch per evenly spaced hue on a ring, with the chosen colour filling the centre;
 * lifting a finger picks the swatch nearest its angle from the centre and tells the listener.
 */
public class abe extends View {

    public enum a {CIRCLE}

    final int[] colors;
    int selectedColor;
    abg listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public abe(Context context, int density, int initialColor) {
        super(context);
        colors = new int[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        selectedColor = initialColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.75f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float swatch = radius() * (float) Math.PI / colors.length;
        for (int i = 0; i < colors.length; i++) {
            double angle = 2 * Math.PI * i / colors.length;
            paint.setColor(colors[i]);
            canvas.drawCircle(getWidth() / 2f + radius() * (float) Math.cos(angle),
                    getHeight() / 2f + radius() * (float) Math.sin(angle), swatch * 0.8f, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double angle = Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f);
            int index = (int) Math.round(angle / (2 * Math.PI) * colors.length);
            setColor(colors[(index + colors.length) % colors.length]);
        }
        return true;
    }

    void setColor(int color) {
        selectedColor = color;
        if (listener != null) {
            listener.a(color);
        }
        invalidate();
    }
}
