/*
 * Displays FrameSelect.resultBitmap and, on idshare, sends the file at FrameSelect.savedPath
 * through a share chooser. Both static fields are read rather than intent extras, so FrameSelect
 * must fill them before this activity opens.
 */
package selvirix.tshirtphotoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/** Shows the saved picture and shares its file. */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.idresult)).setImageBitmap(FrameSelect.resultBitmap);
        findViewById(R.id.idshare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The stream extra is a file URI built from the saved path, and its type is
                // declared as JPEG.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FrameSelect.savedPath)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
