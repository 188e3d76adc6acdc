/*
 * Shows the frame drawables in a horizontal strip and, on a tap, decodes the chosen one into the
 * static frameBitmap before starting FrameSelect. The frame travels through that static field, not
 * through the intent, so FrameSelect reads whatever the latest tap stored there.
 */
package selvirix.tshirtphotoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.StickerAdapter;

/** Lists the T-shirt frames; a tap hands the picked frame to FrameSelect. */
public class FrameList extends AppCompatActivity {

    /** The frame that FrameSelect shows. */
    public static Bitmap frameBitmap;
    /**
     * The order here is the order in the strip, so a tap at position 1 picks frame2.
     */
    private final ArrayList<Integer> frames = new ArrayList<>(Arrays.asList(R.drawable.frame1, R.drawable.frame2, R.drawable.frame3));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        HorizontalListView frameList = findViewById(R.id.idframes);
        frameList.setAdapter(new StickerAdapter(this, frames));
        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bitmap is decoded before the activity starts, so frameBitmap already holds
                // the new frame when FrameSelect is created.
                frameBitmap = BitmapFactory.decodeResource(getResources(), frames.get(position));
                startActivity(new Intent(FrameList.this, FrameSelect.class));
            }
        });
    }
}
