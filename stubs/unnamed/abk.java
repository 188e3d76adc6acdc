// Stand-in for the colour picker's dialog builder (the picker library is not served): the wheel
// of abe, an optional hex field, and buttons that hand the chosen colour on.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Chained setters gather the settings, then a() builds the dialog: an abe wheel with the given
 * density and initial colour, an optional hex field that moves the wheel only once its text parses
 * as a colour, and a positive button, added only when its listener is set, that hands on the
 * wheel's selected colour. The wheel-type setter ignores its argument in this stub.
 */
public class abk {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int initialColor, density = 12, textColor = Color.BLACK;
    private boolean hexField;
    private abg listener;
    private String positiveText;
    private abj positiveListener;

    private abk(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static abk a(Context context) {
        return new abk(context);
    }

    public abk a(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    public abk a(abe.a wheelType) {
        return this;
    }

    public abk b(int density) {
        this.density = density;
        return this;
    }

    public abk a(abg listener) {
        this.listener = listener;
        return this;
    }

    public abk a(String text, abj listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public abk a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public abk a(boolean showHexField) {
        hexField = showHexField;
        return this;
    }

    public abk c(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public AlertDialog a() {
        final abe wheel = new abe(context, density, initialColor);
        wheel.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // a fixed height leaves room for the hex field and the buttons on a small screen
        layout.addView(wheel, LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density));
        if (hexField) {
            EditText hex = new EditText(context);
            hex.setTextColor(textColor);
            hex.setHint("#RRGGBB");
            hex.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        wheel.setColor(Color.parseColor(s.toString()));
                    } catch (RuntimeException notAColourYet) {
                        // left as it is until the text is a whole colour
                    }
                }
            });
            layout.addView(hex);
        }
        builder.setView(layout);
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    positiveListener.a(dialog, wheel.selectedColor, new Integer[]{wheel.selectedColor});
                }
            });
        }
        return builder.create();
    }
}
