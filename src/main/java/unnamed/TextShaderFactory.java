package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/** Colour shaders for text, each spanning the width and height of the given point. */
public class TextShaderFactory {
    private final Point size;

    public TextShaderFactory(Context context, Point size) {
        this.size = size;
    }

    /** Red to yellow to blue, from left to right. */
    public Shader firstShader() {
        return new LinearGradient(0, 0, size.x, 0, new int[]{Color.RED, Color.YELLOW, Color.BLUE}, null, Shader.TileMode.CLAMP);
    }

    /** Green to magenta, from the top left corner to the bottom right one. */
    public Shader secondShader() {
        return new LinearGradient(0, 0, size.x, size.y, Color.GREEN, Color.MAGENTA, Shader.TileMode.MIRROR);
    }

    /** A rainbow swept around the centre. */
    public Shader thirdShader() {
        return new SweepGradient(size.x / 2f, size.y / 2f,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null);
    }
}
