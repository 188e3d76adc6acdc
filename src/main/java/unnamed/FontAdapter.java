/*
 * Adapter that draws the same label once per typeface, so each spinner row previews one font.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Spinner rows that show the label in each typeface. */
public class FontAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Typeface> typefaces;
    private final String label;

    public FontAdapter(Activity activity, ArrayList<Typeface> typefaces, String label) {
        this.activity = activity;
        this.typefaces = typefaces;
        this.label = label;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. Padding, size, text and typeface are
        // all set again on every call, so a reused row shows nothing left over from its previous
        // position.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18);
        textView.setText(label);
        textView.setTypeface(typefaces.get(position));
        return textView;
    }
}
