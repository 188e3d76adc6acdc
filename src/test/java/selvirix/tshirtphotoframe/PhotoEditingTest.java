/*
 * Drives FrameSelect through Editor and checks the photo flow end to end: permissions, gallery
 * pick and cancel, touch drag and zoom, the guards that need a photo, the effect and overlay
 * strips, and closing. Each test opens its own editor, and because Editor clears pickedBitmap, no
 * test sees an earlier photo. Shadows stand in for the system, recording permission requests,
 * started activities, dialogs and toasts for the asserts.
 */
package selvirix.tshirtphotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditingTest {

    /**
     * Turns varargs into the int[] of grant results that onRequestPermissionsResult expects.
     */
    private static int[] granted(int... results) {
        return results;
    }

    private static ImageView image(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads the 20 matrix values behind a view's colour filter. It fails if the view has no
     * ColorMatrixColorFilter.
     */
    private static float[] filter(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void galleryAsksForPermissionsThenShowsThePickedPhoto() {
        FrameSelect editor = Editor.open();
        editor.findViewById(R.id.idgallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        // Compared as sets, so the request may list the three permissions in any order.
        assertEquals(new HashSet<>(Arrays.asList(Editor.PERMISSIONS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Editor.PERMISSIONS);
        // All three results are 0, meaning granted, which should lead straight to the pick with
        // request code 2.
        editor.onRequestPermissionsResult(300, request.requestedPermissions, granted(0, 0, 0));
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // The green photo's URI comes back as the pick result, and the decoded bitmap must appear
        // in idphoto.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Editor.photo(0xFF00FF00)));
        assertNotNull(FrameSelect.pickedBitmap);
        assertSame(FrameSelect.pickedBitmap, ((BitmapDrawable) image(editor, R.id.idphoto).getDrawable()).getBitmap());
    }

    @Test
    public void deniedPermissionsShowTheDialogOrTheToast() {
        FrameSelect editor = Editor.open();
        int[] denied = granted(PackageManager.PERMISSION_DENIED, 0, 0);
        // With a rationale due for the first permission, a denial must show a dialog, and its
        // positive button must request again with code 300.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(Editor.PERMISSIONS[0], true);
        editor.onRequestPermissionsResult(300, Editor.PERMISSIONS, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertEquals(300, shadowOf(editor).getLastRequestedPermission().requestCode);
        // Clearing the started activities makes the final assertNull check only what the second
        // denial starts.
        shadowOf(editor).clearNextStartedActivities();

        // Without a rationale, the same denial must show the settings toast and start nothing.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(Editor.PERMISSIONS[0], false);
        editor.onRequestPermissionsResult(300, Editor.PERMISSIONS, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void storageWithoutCameraStillOpensTheGallery() {
        FrameSelect editor = Editor.open();
        // Only the two storage permissions are granted, so the request must ask for the camera
        // alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Editor.PERMISSIONS[0], Editor.PERMISSIONS[1]);
        editor.findViewById(R.id.idgallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{Editor.PERMISSIONS[2]}, request.requestedPermissions);
        // Even with the camera denied, the gallery pick still opens.
        editor.onRequestPermissionsResult(300, request.requestedPermissions, granted(PackageManager.PERMISSION_DENIED));
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cancelledPickChangesNothing() {
        FrameSelect editor = Editor.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Editor.PERMISSIONS);
        editor.findViewById(R.id.idgallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        // A cancelled result with no data must leave pickedBitmap null and idphoto empty.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(FrameSelect.pickedBitmap);
        assertNull(image(editor, R.id.idphoto).getDrawable());
    }

    @Test
    public void oneFingerDragsAndTwoFingersZoomThePhoto() {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        ImageView photo = image(editor, R.id.idphoto);
        float[] before = new float[9], after = new float[9];

        // One finger moves from (100,100) to (150,130), which must shift the translation by
        // exactly (50,30) and leave the scale as it was.
        Editor.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        new Matrix(photo.getImageMatrix()).getValues(before);
        Editor.touch(photo, MotionEvent.ACTION_MOVE, 150, 130);
        Editor.touch(photo, MotionEvent.ACTION_UP, 150, 130);
        photo.getImageMatrix().getValues(after);
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
        assertEquals(before[Matrix.MTRANS_X] + 50, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 30, after[Matrix.MTRANS_Y], 0.01);
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.01);

        Editor.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 is shifted into the action, so the masked action reads as a second
        // finger down, here 100 pixels from the first.
        Editor.touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // Both fingers spread to 200 apart, so the scale on each axis must double from the value
        // after the drag.
        Editor.touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        photo.getImageMatrix().getValues(before);
        assertEquals(after[Matrix.MSCALE_X] * 2, before[Matrix.MSCALE_X], 0.01);
        assertEquals(after[Matrix.MSCALE_Y] * 2, before[Matrix.MSCALE_Y], 0.01);
    }

    @Test
    public void panelsNeedAPhotoFirst() {
        FrameSelect editor = Editor.open();
        for (int id : new int[]{R.id.ideffect, R.id.idoverl, R.id.idsticker, R.id.idtext, R.id.idsave}) {
            // The toasts are reset before each tap, so the assertion sees that button's toast and
            // not one left from an earlier button.
            ShadowToast.reset();
            editor.findViewById(id).performClick();
            assertEquals("First Select Image", ShadowToast.getTextOfLatestToast());
        }
        // No strip opens without a photo.
        assertEquals(View.GONE, editor.findViewById(R.id.idhlveff).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlvoverlay).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlvsticker).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void effectsStripAppliesEachThumbnailsOwnFilter() {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        // The overlay strip is opened first, so the checks below show that opening effects hides
        // it and only one strip stays visible.
        editor.findViewById(R.id.idoverl).performClick();
        editor.findViewById(R.id.ideffect).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.idhlveff).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlvoverlay).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlvsticker).getVisibility());

        ImageView photo = image(editor, R.id.idphoto);
        Set<String> filters = new HashSet<>();
        for (int i = 1; i <= 22; i++) {
            ImageView thumb = image(editor, editor.getResources().getIdentifier("ef_" + i, "id", editor.getPackageName()));
            // Each thumbnail previews the picked photo itself.
            assertSame(FrameSelect.pickedBitmap, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
            thumb.performClick();
            // Tapping a thumbnail must copy that thumbnail's own filter onto the photo, with a
            // tolerance of 0.
            assertArrayEquals("ef_" + i, filter(thumb), filter(photo), 0f);
            filters.add(Arrays.toString(filter(photo)));
        }
        // All 22 filters must differ, so no two thumbnails apply the same effect.
        assertEquals(22, filters.size());
        editor.findViewById(R.id.ef_none).performClick();
        assertNull(photo.getColorFilter());

        // A second tap on ideffect closes the strip.
        editor.findViewById(R.id.ideffect).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.idhlveff).getVisibility());
    }

    @Test
    public void overlaysSetTheDrawableOfEachCase() {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        editor.findViewById(R.id.ideffect).performClick();
        editor.findViewById(R.id.idoverl).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.idhlvoverlay).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlveff).getVisibility());

        ImageView overlay = image(editor, R.id.idphotoovl);
        // Overlay button n must load the drawable light_ followed by lights[n-1], for example
        // idef_7 loads light_12.
        int[] lights = {1, 2, 3, 4, 5, 6, 12, 13, 14, 16, 17, 24};
        for (int i = 1; i <= 12; i++) {
            editor.findViewById(editor.getResources().getIdentifier("idef_" + i, "id", editor.getPackageName())).performClick();
            int light = editor.getResources().getIdentifier("light_" + lights[i - 1], "drawable", editor.getPackageName());
            // The centre pixel of a fresh decode is the fingerprint that tells the overlay
            // drawables apart.
            int expected = BitmapFactory.decodeResource(editor.getResources(), light).getPixel(128, 128);
            assertEquals("idef_" + i, expected, ((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(128, 128));
        }
        editor.findViewById(R.id.idef_none).performClick();
        // The none button leaves a drawable on the overlay whose bitmap is null.
        assertNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());

        editor.findViewById(R.id.idoverl).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.idhlvoverlay).getVisibility());
    }

    @Test
    public void backButtonAndBackKeyCloseTheEditor() {
        FrameSelect editor = Editor.open();
        editor.findViewById(R.id.idtsback).performClick();
        assertTrue(editor.isFinishing());

        // A new editor is opened because the first one is already finishing.
        FrameSelect second = Editor.open();
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The key down and up together are needed to make back finish the activity.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
    }
}
