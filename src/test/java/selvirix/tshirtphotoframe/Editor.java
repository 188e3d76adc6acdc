/*
 * Test helpers that reach FrameSelect through FrameList, as a user would, and feed it photos,
 * permissions and touches. Robolectric does not start the next activity by itself, so the helpers
 * take the started intent and build that activity from it. Looper idling after each step lets
 * posted layout and work finish before the tests inspect views.
 */
package selvirix.tshirtphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Opens FrameSelect the way FrameList does, and picks a photo through the gallery. */
final class Editor {

    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    static FrameSelect open() {
        return openController().get();
    }

    static ActivityController<FrameSelect> openController() {
        // pickedBitmap is static, so it is cleared to keep a photo from an earlier test out of
        // this one.
        FrameSelect.pickedBitmap = null;
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        // Idling lets the strip lay out its children, so getChildAt(0) returns a view.
        idle();
        HorizontalListView frames = frameList.findViewById(R.id.idframes);
        frames.performItemClick(frames.getChildAt(0), 0, 0);
        // The intent stored by the tap carries FrameSelect's component. Building from it gives the
        // editor the same launch FrameList made, with frameBitmap holding frame1.
        Intent next = shadowOf(frameList).getNextStartedActivity();
        ActivityController<FrameSelect> editor = Robolectric.buildActivity(FrameSelect.class, next).setup();
        idle();
        return editor;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 40x30 PNG of one colour, served through the content resolver. */
    static Uri photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI ends with the colour in hex, for example ff0000ff for blue, so each colour gets
        // its own registered stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + Integer.toHexString(color));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Grants the permissions, taps idgallery and hands back a picked photo. */
    static void pickPhoto(FrameSelect editor) {
        // With every permission granted, the gallery tap starts the pick at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        editor.findViewById(R.id.idgallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo(Color.BLUE)));
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // A one-pointer event at (x, y), with down time and event time both 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A touch event of two fingers. */
    static void touch(View view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer properties default to id 0, so only the second pointer needs its id set.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // The event has two pointers with precision 1 and a touchscreen source. A pointer-down
        // action must carry its index shifted in by the caller.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
