/*
 * Builds colour matrices from three helpers (saturation, axis rotation, per-channel scale with
 * offset) and sets one as the view's filter. Every public effect installs a fresh filter that
 * replaces the previous one, so effects never stack, and calling one effect twice gives the same
 * result. Offsets are in 0..255 colour units.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Each effect sets its own colour filter on the view, so a view keeps its effect when its bitmap
 * is replaced later. effectNone clears it.
 */
public class PhotoEffects {

    private static void apply(ImageView view, ColorMatrix matrix) {
        // A new filter object is made on every call, so views never share one filter instance.
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float amount) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(amount);
        return matrix;
    }

    /** Turns the colours about the red (0), green (1) or blue (2) axis. */
    private static ColorMatrix rotation(int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        return matrix;
    }

    /** Multiplies each channel and adds an offset to it. */
    private static ColorMatrix channels(float red, float green, float blue, float offset) {
        // Alpha passes through unchanged. For example, with red 1 and offset 50, a red value of
        // 200 becomes 250, and results above 255 are clamped.
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix tinted(float saturation, float red, float green, float blue) {
        ColorMatrix matrix = saturation(saturation);
        // postConcat runs the channel scaling after the saturation step. For sepia, a pixel first
        // greyed to 200 ends as red 200, green 170 and blue 120.
        matrix.postConcat(channels(red, green, blue, 0));
        return matrix;
    }

    public static void effectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void effect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void effect2(ImageView view) {
        apply(view, tinted(0, 1f, 0.85f, 0.6f));
    }

    /** Negative. */
    public static void effect3(ImageView view) {
        // Each channel becomes 255 minus itself, so 100 turns into 155, while alpha is kept.
        apply(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vivid. */
    public static void effect4(ImageView view) {
        apply(view, saturation(2));
    }

    /** Faded. */
    public static void effect5(ImageView view) {
        apply(view, saturation(0.4f));
    }

    /**
     * Effects 6 to 10 turn the hue about one axis, 60 degrees about red, green or blue, or 180
     * degrees about red or blue. The channel that serves as the axis keeps its value.
     */
    public static void effect6(ImageView view) {
        apply(view, rotation(0, 60));
    }

    public static void effect7(ImageView view) {
        apply(view, rotation(1, 60));
    }

    public static void effect8(ImageView view) {
        apply(view, rotation(2, 60));
    }

    public static void effect9(ImageView view) {
        apply(view, rotation(0, 180));
    }

    public static void effect10(ImageView view) {
        apply(view, rotation(2, 180));
    }

    /** Brighter. */
    public static void effect11(ImageView view) {
        apply(view, channels(1, 1, 1, 50));
    }

    /** Darker. */
    public static void effect12(ImageView view) {
        apply(view, channels(1, 1, 1, -50));
    }

    /** More contrast. */
    public static void effect13(ImageView view) {
        // Mid grey stays fixed: 128 times 1.5 minus 64 is 128. Values move away from it, so 200
        // becomes 236.
        apply(view, channels(1.5f, 1.5f, 1.5f, -64));
    }

    /** Less contrast. */
    public static void effect14(ImageView view) {
        // Mid grey again stays near fixed: 128 times 0.6 plus 51 is about 128, while 0 rises to
        // 51.
        apply(view, channels(0.6f, 0.6f, 0.6f, 51));
    }

    /** Warm. */
    public static void effect15(ImageView view) {
        apply(view, channels(1.2f, 1f, 0.8f, 0));
    }

    /** Cool. */
    public static void effect16(ImageView view) {
        apply(view, channels(0.8f, 1f, 1.2f, 0));
    }

    /** Red only. */
    public static void effect17(ImageView view) {
        apply(view, channels(1, 0, 0, 0));
    }

    /** Green only. */
    public static void effect18(ImageView view) {
        apply(view, channels(0, 1, 0, 0));
    }

    /** Blue only. */
    public static void effect19(ImageView view) {
        apply(view, channels(0, 0, 1, 0));
    }

    /** Red and blue channels swapped. */
    public static void effect20(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Grey tinted blue. */
    public static void effect21(ImageView view) {
        apply(view, tinted(0, 0.7f, 0.85f, 1.1f));
    }

    /** Grey tinted green. */
    public static void effect22(ImageView view) {
        apply(view, tinted(0, 0.75f, 1.1f, 0.75f));
    }
}
