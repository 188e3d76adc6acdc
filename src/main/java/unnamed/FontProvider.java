/*
 * Loads each typeface from a TrueType file under fonts/ in the app assets. The numbered methods
 * differ only in the file name they pass to the shared loader. Every call builds a new Typeface,
 * because nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The typefaces that text can be set in, read from the fonts under assets/fonts. */
public class FontProvider {

    private static Typeface font(Context context, String name) {
        // The name becomes a path, for example font2 reads fonts/DejaVuSans-Bold.ttf.
        // createFromAsset throws if that asset is absent.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    public static Typeface font1(Context context) {
        return font(context, "DejaVuSans");
    }

    public static Typeface font2(Context context) {
        return font(context, "DejaVuSans-Bold");
    }

    public static Typeface font3(Context context) {
        return font(context, "DejaVuSans-Oblique");
    }

    public static Typeface font4(Context context) {
        return font(context, "DejaVuSans-ExtraLight");
    }

    public static Typeface font5(Context context) {
        return font(context, "DejaVuSansCondensed");
    }

    public static Typeface font6(Context context) {
        return font(context, "DejaVuSansCondensed-Bold");
    }

    public static Typeface font7(Context context) {
        return font(context, "DejaVuSerif");
    }

    public static Typeface font8(Context context) {
        return font(context, "DejaVuSerif-Bold");
    }

    public static Typeface font9(Context context) {
        return font(context, "DejaVuSerif-Italic");
    }

    public static Typeface font10(Context context) {
        return font(context, "DejaVuSansMono");
    }

    public static Typeface font11(Context context) {
        return font(context, "DejaVuSansMono-Bold");
    }
}
