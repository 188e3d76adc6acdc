/*
 * Robolectric tests drive the FrameSelect editor through saving, sharing and its two interstitial
 * ads. A save is expected to crop the canvas into the static FrameSelect.resultBitmap and write it
 * as a JPEG whose path lands in FrameSelect.savedPath. It then asks the media scanner to index the
 * file and opens ShareActivity, which shows that same bitmap and sends the file. Other tests cover
 * a save with no photo and a save that cannot write. The ad test relies on the stub ads, which
 * load at once and report a show straight away.
 */
package selvirix.tshirtphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import com.facebook.ads.InterstitialAd;
import java.io.File;
import java.io.FileInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AppConfig;

/**
 * Native graphics give bitmaps real pixels, so the saved JPEG can be decoded and its size compared
 * with the in-memory result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareAdsTest {

    /**
     * The folder a save writes into; tests also check that it is absent, or block it with a plain
     * file.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
    }

    @Test
    public void saveWritesTheCroppedCanvasAndShareSendsTheFile() throws Exception {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        editor.findViewById(R.id.ef_3).performClick();
        editor.findViewById(R.id.idef_2).performClick();
        editor.findViewById(R.id.idsticker).performClick();
        HorizontalListView stickers = editor.findViewById(R.id.idhlvsticker);
        // Position 4 adds the fifth sticker, which stays selected, so the save must clear its edit
        // state (checked below).
        stickers.performItemClick(stickers.getAdapter().getView(4, null, stickers), 4, 4);
        Editor.idle();
        View canvas = editor.findViewById(R.id.idmainFrm);

        editor.findViewById(R.id.idsave).performClick();
        // After a save the sticker strip is hidden and the selected sticker is no longer in edit
        // mode.
        assertEquals(View.GONE, stickers.getVisibility());
        assertFalse(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(editor, "selectedItem"), "inEdit"));
        Bitmap result = FrameSelect.resultBitmap;
        // Smaller in at least one dimension than the canvas view shows the result was cropped, not
        // copied whole.
        assertTrue(result.getWidth() < canvas.getWidth() || result.getHeight() < canvas.getHeight());

        File saved = new File(FrameSelect.savedPath);
        assertEquals(folder(), saved.getParentFile());
        // The name is eight digits, an underscore, six digits and a .jpeg extension.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the header is read, which is enough for the MIME type and the pixel size.
        size.inJustDecodeBounds = true;
        try (FileInputStream jpeg = new FileInputStream(saved)) {
            BitmapFactory.decodeStream(jpeg, null, size);
        }
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(result.getWidth(), size.outWidth);
        assertEquals(result.getHeight(), size.outHeight);
        // The first recorded broadcast must be the media scan of the file just written.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertSame(result, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.idresult)).getDrawable()).getBitmap());
        share.findViewById(R.id.idshare).performClick();
        // Share starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveWithoutAPhotoWritesNothing() {
        FrameSelect editor = Editor.open();
        editor.findViewById(R.id.idsave).performClick();
        // With no photo the save stops at a toast: no folder is created and no screen opens.
        assertEquals("First Select Image", ShadowToast.getTextOfLatestToast());
        assertFalse(folder().exists());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void saveThatCannotWriteOpensNoShareScreen() throws Exception {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        // A plain file at the folder's path makes the write fail.
        assertTrue(folder().createNewFile());
        // Clears activities started while picking the photo, so the null check sees only what the
        // save starts.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.idsave).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void adsLoadAtStartShowAfterGalleryAndSaveAndReload() {
        // The controller is kept so the test can pause and resume the activity.
        ActivityController<FrameSelect> controller = Editor.openController();
        FrameSelect editor = controller.get();
        // The name is fully qualified because the imported InterstitialAd is the second network's
        // class.
        com.google.android.gms.ads.InterstitialAd interstitial = ReflectionHelpers.getField(editor, "interstitialAd");
        assertEquals(editor.getString(R.string.interstitial_full_screen), interstitial.adUnitId);
        // Both stub ads load as soon as loadAd is called, so they are ready right after setup.
        assertTrue(interstitial.isLoaded());
        InterstitialAd facebook = ReflectionHelpers.getField(editor, "facebookAd");
        assertTrue(facebook.isAdLoaded());

        Editor.pickPhoto(editor);
        // Picking from the gallery shows this ad once; the stub's show clears loaded, so true
        // afterwards means it was loaded again.
        assertEquals(1, interstitial.shows);
        assertTrue(interstitial.isLoaded());

        // A pause and resume replaces the second network's ad with a new one, loaded with the
        // fb_interstitial placement.
        controller.pause().resume();
        InterstitialAd resumed = ReflectionHelpers.getField(editor, "facebookAd");
        assertNotSame(facebook, resumed);
        assertTrue(resumed.isAdLoaded());
        assertEquals(editor.getString(R.string.fb_interstitial), resumed.placementId);

        editor.findViewById(R.id.idsave).performClick();
        // A save shows the resumed ad once and does not reload it, so it reads as not loaded
        // afterwards.
        assertEquals(1, resumed.shows);
        assertFalse(resumed.isAdLoaded());
    }
}
