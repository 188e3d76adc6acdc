// Stand-in for the colour picker's positive-button listener (the picker library is not served).
package unnamed;

import android.content.DialogInterface;

public interface abj {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
