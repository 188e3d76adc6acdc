/*
 * Checks the entry path: the launcher intent resolves to FrameList, its strip holds three frames,
 * and tapping the second frame opens FrameSelect with that frame shown. The frame bitmap is
 * compared by identity and by pixel, which proves both the static handoff and that the right
 * drawable was decoded.
 */
package selvirix.tshirtphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher opens FrameList, and a picked frame shows in FrameSelect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameListTest {

    @Test
    public void launcherOpensFrameListAndPickedFrameShowsInEditor() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first activity matching the launcher intent must be FrameList.
        assertEquals(FrameList.class.getName(), launchers.get(0).activityInfo.name);

        FrameList frameList = Robolectric.buildActivity(FrameList.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView frames = frameList.findViewById(R.id.idframes);
        assertEquals(3, frames.getAdapter().getCount());
        // Child indexes count from the first visible position, so subtracting it turns adapter
        // position 1 into the matching child view.
        frames.performItemClick(frames.getChildAt(1 - frames.getFirstVisiblePosition()), 1, 1);

        Intent next = shadowOf(frameList).getNextStartedActivity();
        assertEquals(FrameSelect.class.getName(), next.getComponent().getClassName());
        FrameSelect editor = Robolectric.buildActivity(FrameSelect.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.idphotofrm)).getDrawable()).getBitmap();
        // The editor shows the very bitmap object FrameList decoded, not a copy.
        assertSame(FrameList.frameBitmap, shown);
        Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame2);
        // A fresh decode of frame2 must agree at the top-left pixel, which separates the tapped
        // frame from frame1 or frame3.
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
    }
}
