/*
 * Runs the photo editing screen: the user picks a gallery photo, which is shown under a fixed
 * frame bitmap, then applies colour effects, light overlays, image stickers and styled text
 * stickers, and finally saves the composed canvas as a JPEG and opens the share screen. Most tools
 * are blocked until a pick has decoded to a bitmap, so the gallery step must come first. The
 * picked photo is kept in the static pickedBitmap, which the effect thumbnails also read. On save,
 * the canvas layout is drawn into a bitmap that is cropped to its non-transparent bounds and
 * written to external storage, and the result is published through the static resultBitmap and
 * savedPath. Text is built in an inner dialog that writes into this activity's fields. When that
 * dialog closes, its text layer is captured as a bitmap and added to the canvas as one more
 * sticker.
 */
package selvirix.tshirtphotoframe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.DeselectListener;
import unnamed.FontAdapter;
import unnamed.FontProvider;
import unnamed.PhotoEffects;
import unnamed.PhotoTouchListener;
import unnamed.StickerAdapter;
import unnamed.StickerItem;
import unnamed.StickerView;
import unnamed.TextShaderFactory;
import unnamed.abe;
import unnamed.abg;
import unnamed.abj;
import unnamed.abk;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * One onClick method handles the toolbar, overlay, effect, canvas and save buttons, choosing the
 * action by view id, because initViews registers this activity as their click listener.
 */
public class FrameSelect extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are static, so they outlive this activity instance and can be read without a
     * reference to it. pickedBitmap is set by a successful gallery pick and feeds both the photo
     * view and the effect thumbnails. resultBitmap is set only in the save branch of onClick.
     */
    public static Bitmap pickedBitmap, resultBitmap;
    /**
     * Filled from the dialog's text layer when the dialog is closed, then read by addTextSticker
     * as the image of the new text sticker.
     */
    public Bitmap textBitmap;
    private ImageView photoView, frameImage, overlayImage, galleryButton, effectButton, overlayButton, stickerButton, textButton, saveButton, backButton;
    private HorizontalScrollView effectScroll, overlayScroll;
    private HorizontalListView stickerList;
    private FrameLayout textLayer, canvasLayout;
    private LinearLayout editLayer, dataLayout;
    /**
     * Overlay buttons: the none button clears the overlay, and the twelve others each load one
     * fixed drawable into overlayImage in onClick.
     */
    private ImageView overlayNoneButton, overlayEffect1, overlayEffect2, overlayEffect3, overlayEffect4, overlayEffect5, overlayEffect6, overlayEffect7, overlayEffect8, overlayEffect9, overlayEffect10, overlayEffect11, overlayEffect12;
    /**
     * Effect thumbnails. Each shows pickedBitmap run through the PhotoEffects method with the same
     * number, and the same number is applied to the main photo when the thumbnail is tapped.
     */
    private ImageView effectNoneThumb, effectThumb1, effectThumb2, effectThumb3, effectThumb4, effectThumb5, effectThumb6, effectThumb8, effectThumb9, effectThumb10, effectThumb11, effectThumb12, effectThumb13, effectThumb14, effectThumb15, effectThumb16, effectThumb17, effectThumb18, effectThumb19, effectThumb20, effectThumb21, effectThumb22, effectThumb7;
    /**
     * typedText is set only in applyText and is written back into the preview each time the shader
     * button is pressed. initialText holds the preview's layout text, read once in the dialog's
     * onCreate.
     */
    public String typedText, initialText;
    private ImageView dialogCloseButton;
    private ImageView colorPickButton;
    private TextView previewText;
    private TextView applyEffectButton;
    private RadioGroup styleGroup;
    private Spinner fontSpinner;
    private SeekBar sizeSeekBar;
    /**
     * Becomes true only when a gallery pick decodes to a non-null bitmap. The save, effect,
     * overlay, sticker and text buttons all check it and show a toast while it is false.
     */
    private boolean imageSelected = false;
    private ImageView editTextButton;
    private EditText textInput;
    private TextDialog textDialog;
    private TextView doneButton;
    private Shader textShader;
    private TextShaderFactory textShaderFactory;
    /**
     * The preview's pixel size at the moment the shader button is pressed. It is passed to
     * TextShaderFactory as a Point, so the shader is built for the preview's current bounds.
     */
    private int textWidth, textHeight;
    /**
     * Sticker drawable ids in list order. A tap at list position p adds stickerResIds.get(p), so
     * the order filled in loadStickers is the order the adapter shows.
     */
    ArrayList<Integer> stickerResIds = new ArrayList<>();
    ArrayList<StickerItem> stickerItems = new ArrayList<>();
    /**
     * pickedColor is handed to the colour picker as its starting colour. stickerResId keeps the id
     * of the last image sticker tapped.
     */
    private int pickedColor = Color.WHITE, stickerResId;
    /**
     * Picks one of three text shaders each time the shader button is pressed.
     */
    private Random random = new Random();
    /**
     * Stickers in stacking order, with the last entry treated as the front. New stickers are
     * appended, and onBringToFront moves a sticker to the end.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * selectedItem is the sticker last put into edit mode through selectSticker or onSelect.
     * textSticker is the most recently created text sticker.
     */
    private StickerView textSticker, selectedItem;
    ArrayList<Typeface> fontTypefaces;
    private FontAdapter fontAdapter;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd facebookAd;
    /**
     * Text size taken from the seek bar's progress. It starts at 30, the same value the dialog
     * sets as the seek bar's first progress.
     */
    int textSize = 30;
    /**
     * Takes the selected sticker out of edit mode, if there is one, and leaves the selectedItem
     * reference in place. Used on a tap on the empty canvas and before the canvas is captured for
     * saving.
     */
    DeselectListener editListener = new DeselectListener() {
        @Override
        public void deselect() {
            if (selectedItem != null) {
                selectedItem.setInEdit(false);
            }
        }
    };
    /**
     * Absolute path of the file named by the latest saveImage call. It is assigned before the
     * bitmap is written.
     */
    public static String savedPath;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_select);
        // Full-screen flag on the window, so the status bar is hidden while editing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The view lookups must come first: every later step in onCreate uses fields that
        // initViews assigns.
        initViews();
        // Shows the frame from the static FrameList.frameBitmap. A null value leaves the frame
        // view empty.
        frameImage.setImageBitmap(FrameList.frameBitmap);

        // The list must be filled before the adapter is built, so adapter positions and
        // stickerResIds indices match.
        loadStickers();
        stickerList.setAdapter(new StickerAdapter(this, stickerResIds));
        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every tap builds a new StickerView, so tapping the same list item twice puts two
                // separate copies on the canvas.
                final StickerView stickerView = new StickerView(FrameSelect.this);
                stickerResId = stickerResIds.get(position);
                stickerView.setImageResource(stickerResId);

                stickerView.setOperationListener(new StickerView.OperationListener() {

                    // Removes the sticker from both the stacking list and the layout, so neither
                    // keeps a reference to it.
                    public void onDelete() {
                        stickerViews.remove(stickerView);
                        canvasLayout.removeView(stickerView);
                    }

                    @Override
                    public void onSelect(StickerView stickerView) {
                        // Moves edit mode from the old selection to the tapped sticker.
                        selectedItem.setInEdit(false);
                        selectedItem = stickerView;
                        selectedItem.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(StickerView stickerView) {
                        // Moves the sticker to the end of stickerViews. For example, with [A, B,
                        // C] and B sent to front, index 1 is removed, giving [A, C], and re-added,
                        // giving [A, C, B]. If the sticker is already last, nothing changes.
                        int currentIndex = stickerViews.indexOf(stickerView);
                        if (currentIndex == stickerViews.size() - 1) {
                            return;
                        }
                        stickerViews.add(stickerViews.remove(currentIndex));
                    }
                });

                // Each sticker view is sized to fill the whole canvas layout and is centred in it.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
                // The view is added to the layout and appended to stickerViews, then selected, so
                // it starts in edit mode and the previous selection leaves it.
                canvasLayout.addView(stickerView, layoutParams);
                stickerViews.add(stickerView);
                selectSticker(stickerView);

            }
        });


        // The Google interstitial is created and its first load is requested here. Its close
        // callback requests the next load, and openGallery shows it.
        interstitialAd = createInterstitial();
        loadInterstitial();
    }

    /**
     * Looks up every view and registers this activity as the click listener. It then renders a
     * preview into each effect thumbnail. Because pickedBitmap is static, on a fresh process the
     * thumbnails start from null, but while the class stays loaded they start from the previous
     * pick.
     */
    private void initViews() {

        photoView = findViewById(R.id.idphoto);
        // Touches on the photo are handled by a separate PhotoTouchListener instance.
        photoView.setOnTouchListener(new PhotoTouchListener());

        frameImage = findViewById(R.id.idphotofrm);

        overlayImage = findViewById(R.id.idphotoovl);

        galleryButton = findViewById(R.id.idgallery);
        galleryButton.setOnClickListener(this);

        effectButton = findViewById(R.id.ideffect);
        effectButton.setOnClickListener(this);

        overlayButton = findViewById(R.id.idoverl);
        overlayButton.setOnClickListener(this);

        stickerButton = findViewById(R.id.idsticker);
        stickerButton.setOnClickListener(this);

        textButton = findViewById(R.id.idtext);
        textButton.setOnClickListener(this);

        saveButton = findViewById(R.id.idsave);
        saveButton.setOnClickListener(this);

        backButton = findViewById(R.id.idtsback);
        backButton.setOnClickListener(this);

        stickerList = findViewById(R.id.idhlvsticker);

        overlayScroll = findViewById(R.id.idhlvoverlay);

        effectScroll = findViewById(R.id.idhlveff);

        canvasLayout = findViewById(R.id.idmainFrm);
        // A tap on the empty canvas reaches onClick under R.id.idmainFrm, which clears the sticker
        // selection.
        canvasLayout.setOnClickListener(this);

        overlayNoneButton = findViewById(R.id.idef_none);
        overlayNoneButton.setOnClickListener(this);

        overlayEffect1 = findViewById(R.id.idef_1);
        overlayEffect1.setOnClickListener(this);

        overlayEffect2 = findViewById(R.id.idef_2);
        overlayEffect2.setOnClickListener(this);

        overlayEffect3 = findViewById(R.id.idef_3);
        overlayEffect3.setOnClickListener(this);

        overlayEffect4 = findViewById(R.id.idef_4);
        overlayEffect4.setOnClickListener(this);

        overlayEffect5 = findViewById(R.id.idef_5);
        overlayEffect5.setOnClickListener(this);

        overlayEffect6 = findViewById(R.id.idef_6);
        overlayEffect6.setOnClickListener(this);

        overlayEffect7 = findViewById(R.id.idef_7);
        overlayEffect7.setOnClickListener(this);

        overlayEffect8 = findViewById(R.id.idef_8);
        overlayEffect8.setOnClickListener(this);

        overlayEffect9 = findViewById(R.id.idef_9);
        overlayEffect9.setOnClickListener(this);

        overlayEffect10 = findViewById(R.id.idef_10);
        overlayEffect10.setOnClickListener(this);

        overlayEffect11 = findViewById(R.id.idef_11);
        overlayEffect11.setOnClickListener(this);

        overlayEffect12 = findViewById(R.id.idef_12);
        overlayEffect12.setOnClickListener(this);

        effectNoneThumb = findViewById(R.id.ef_none);
        effectNoneThumb.setOnClickListener(this);

        effectThumb1 = findViewById(R.id.ef_1);
        effectThumb1.setImageBitmap(pickedBitmap);
        effectThumb1.setOnClickListener(this);

        effectThumb2 = findViewById(R.id.ef_2);
        effectThumb2.setImageBitmap(pickedBitmap);
        effectThumb2.setOnClickListener(this);

        effectThumb3 = findViewById(R.id.ef_3);
        effectThumb3.setImageBitmap(pickedBitmap);
        effectThumb3.setOnClickListener(this);

        effectThumb4 = findViewById(R.id.ef_4);
        effectThumb4.setImageBitmap(pickedBitmap);
        effectThumb4.setOnClickListener(this);

        effectThumb5 = findViewById(R.id.ef_5);
        effectThumb5.setImageBitmap(pickedBitmap);
        effectThumb5.setOnClickListener(this);

        effectThumb6 = findViewById(R.id.ef_6);
        effectThumb6.setImageBitmap(pickedBitmap);
        effectThumb6.setOnClickListener(this);

        effectThumb7 = findViewById(R.id.ef_7);
        effectThumb7.setImageBitmap(pickedBitmap);
        effectThumb7.setOnClickListener(this);

        effectThumb8 = findViewById(R.id.ef_8);
        effectThumb8.setOnClickListener(this);
        effectThumb8.setImageBitmap(pickedBitmap);

        effectThumb9 = findViewById(R.id.ef_9);
        effectThumb9.setOnClickListener(this);
        effectThumb9.setImageBitmap(pickedBitmap);

        effectThumb10 = findViewById(R.id.ef_10);
        effectThumb10.setOnClickListener(this);
        effectThumb10.setImageBitmap(pickedBitmap);

        effectThumb11 = findViewById(R.id.ef_11);
        effectThumb11.setOnClickListener(this);
        effectThumb11.setImageBitmap(pickedBitmap);

        effectThumb12 = findViewById(R.id.ef_12);
        effectThumb12.setOnClickListener(this);
        effectThumb12.setImageBitmap(pickedBitmap);

        effectThumb13 = findViewById(R.id.ef_13);
        effectThumb13.setOnClickListener(this);
        effectThumb13.setImageBitmap(pickedBitmap);

        effectThumb14 = findViewById(R.id.ef_14);
        effectThumb14.setOnClickListener(this);
        effectThumb14.setImageBitmap(pickedBitmap);

        effectThumb15 = findViewById(R.id.ef_15);
        effectThumb15.setImageBitmap(pickedBitmap);
        effectThumb15.setOnClickListener(this);

        effectThumb16 = findViewById(R.id.ef_16);
        effectThumb16.setImageBitmap(pickedBitmap);
        effectThumb16.setOnClickListener(this);

        effectThumb17 = findViewById(R.id.ef_17);
        effectThumb17.setOnClickListener(this);
        effectThumb17.setImageBitmap(pickedBitmap);

        effectThumb18 = findViewById(R.id.ef_18);
        effectThumb18.setOnClickListener(this);
        effectThumb18.setImageBitmap(pickedBitmap);

        effectThumb19 = findViewById(R.id.ef_19);
        effectThumb19.setOnClickListener(this);
        effectThumb19.setImageBitmap(pickedBitmap);

        effectThumb20 = findViewById(R.id.ef_20);
        effectThumb20.setOnClickListener(this);
        effectThumb20.setImageBitmap(pickedBitmap);

        effectThumb21 = findViewById(R.id.ef_21);
        effectThumb21.setOnClickListener(this);
        effectThumb21.setImageBitmap(pickedBitmap);

        effectThumb22 = findViewById(R.id.ef_22);
        effectThumb22.setOnClickListener(this);
        effectThumb22.setImageBitmap(pickedBitmap);

        // Applies effect n to thumbnail n, so each thumbnail previews what tapping it will do to
        // the main photo in onClick.
        PhotoEffects.effectNone(effectNoneThumb);
        PhotoEffects.effect1(effectThumb1);
        PhotoEffects.effect2(effectThumb2);
        PhotoEffects.effect3(effectThumb3);
        PhotoEffects.effect4(effectThumb4);
        PhotoEffects.effect5(effectThumb5);
        PhotoEffects.effect6(effectThumb6);
        PhotoEffects.effect7(effectThumb7);
        PhotoEffects.effect8(effectThumb8);
        PhotoEffects.effect9(effectThumb9);
        PhotoEffects.effect10(effectThumb10);
        PhotoEffects.effect11(effectThumb11);
        PhotoEffects.effect12(effectThumb12);
        PhotoEffects.effect13(effectThumb13);
        PhotoEffects.effect14(effectThumb14);
        PhotoEffects.effect15(effectThumb15);
        PhotoEffects.effect16(effectThumb16);
        PhotoEffects.effect17(effectThumb17);
        PhotoEffects.effect18(effectThumb18);
        PhotoEffects.effect19(effectThumb19);
        PhotoEffects.effect20(effectThumb20);
        PhotoEffects.effect21(effectThumb21);
        PhotoEffects.effect22(effectThumb22);
    }

    public void onClick(View v) {
        // Dispatches on the clicked view's id. An id with no case here does nothing.
        switch (v.getId()) {
            case R.id.idtsback:
                // The back button closes the screen without saving.
                finish();
                break;

            case R.id.idsave:
                // Saving needs a picked image. Without one, only a toast is shown and nothing is
                // captured.
                if (imageSelected == false) {
                    Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    editListener.deselect();
                    // The three tool strips are hidden before the capture below.
                    stickerList.setVisibility(View.GONE);
                    effectScroll.setVisibility(View.GONE);
                    overlayScroll.setVisibility(View.GONE);
                    // resultBitmap is assigned before saving and before ShareActivity starts.
                    // Deselecting first takes the active sticker out of edit mode before the
                    // canvas is drawn. If the canvas has no visible pixel, resultBitmap is null,
                    // the save fails and the share screen stays closed.
                    resultBitmap = captureView(canvasLayout);
                    // The share screen opens only when the file was written. On failure, a toast
                    // is shown instead.
                    if (saveImage(resultBitmap)) {
                        startActivity(new Intent(FrameSelect.this, ShareActivity.class));
                    } else {
                        Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                    }
                    // The Facebook interstitial is shown after every save attempt, successful or
                    // not, but only if it has finished loading.
                    showFacebookAd();
                }
                break;

            case R.id.idmainFrm:
                // Tapping the canvas background takes the selected sticker out of edit mode.
                editListener.deselect();
                break;

            case R.id.idef_none:
                // A null bitmap clears the overlay image.
                overlayImage.setImageBitmap(null);
                break;

            case R.id.idef_1:
                overlayImage.setImageResource(R.drawable.light_1);
                break;

            case R.id.idef_2:
                overlayImage.setImageResource(R.drawable.light_2);
                break;

            case R.id.idef_3:
                overlayImage.setImageResource(R.drawable.light_3);
                break;

            case R.id.idef_4:
                overlayImage.setImageResource(R.drawable.light_4);
                break;

            case R.id.idef_5:
                overlayImage.setImageResource(R.drawable.light_5);
                break;

            case R.id.idef_6:
                overlayImage.setImageResource(R.drawable.light_6);
                break;

            // From this button on, the button numbers and the drawable numbers differ. These cases
            // are the only place where one is linked to the other.
            case R.id.idef_7:
                overlayImage.setImageResource(R.drawable.light_12);
                break;

            case R.id.idef_8:
                overlayImage.setImageResource(R.drawable.light_13);
                break;

            case R.id.idef_9:
                overlayImage.setImageResource(R.drawable.light_14);
                break;

            case R.id.idef_10:
                overlayImage.setImageResource(R.drawable.light_16);
                break;

            case R.id.idef_11:
                overlayImage.setImageResource(R.drawable.light_17);
                break;

            case R.id.idef_12:
                overlayImage.setImageResource(R.drawable.light_24);
                break;

            case R.id.ef_none:
                // Applies the effect to the main photo view, using the same PhotoEffects method
                // that rendered the matching thumbnail.
                PhotoEffects.effectNone(photoView);
                break;

            case R.id.ef_1:
                PhotoEffects.effect1(photoView);
                break;

            case R.id.ef_2:
                PhotoEffects.effect2(photoView);
                break;

            case R.id.ef_3:
                PhotoEffects.effect3(photoView);
                break;

            case R.id.ef_4:
                PhotoEffects.effect4(photoView);
                break;

            case R.id.ef_5:
                PhotoEffects.effect5(photoView);
                break;

            case R.id.ef_6:
                PhotoEffects.effect6(photoView);
                break;

            case R.id.ef_7:
                PhotoEffects.effect7(photoView);
                break;

            case R.id.ef_8:
                PhotoEffects.effect8(photoView);
                break;

            case R.id.ef_9:
                PhotoEffects.effect9(photoView);
                break;

            case R.id.ef_10:
                PhotoEffects.effect10(photoView);
                break;

            case R.id.ef_11:
                PhotoEffects.effect11(photoView);
                break;

            case R.id.ef_12:
                PhotoEffects.effect12(photoView);
                break;

            case R.id.ef_13:
                PhotoEffects.effect13(photoView);
                break;

            case R.id.ef_14:
                PhotoEffects.effect14(photoView);
                break;

            case R.id.ef_15:
                PhotoEffects.effect15(photoView);
                break;

            case R.id.ef_16:
                PhotoEffects.effect16(photoView);
                break;

            case R.id.ef_17:
                PhotoEffects.effect17(photoView);
                break;

            case R.id.ef_18:
                PhotoEffects.effect18(photoView);
                break;

            case R.id.ef_19:
                PhotoEffects.effect19(photoView);
                break;

            case R.id.ef_20:
                PhotoEffects.effect20(photoView);
                break;

            case R.id.ef_21:
                PhotoEffects.effect21(photoView);
                break;

            case R.id.ef_22:
                PhotoEffects.effect22(photoView);
                break;

            case R.id.idgallery:
                // On Android 6.0 and later, permissions are checked at run time. If any is
                // missing, checkPermissions starts a request and returns false, and the gallery is
                // then opened from onRequestPermissionsResult once both storage permissions are
                // granted. Earlier versions open the gallery at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions()) {
                        openGallery();
                    }
                } else {
                    openGallery();
                }

                break;

            case R.id.ideffect:
                if (imageSelected == false) {
                    Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // Toggles the effect strip. Opening it hides the other two strips and reloads
                    // every thumbnail from the current pickedBitmap, because the pick may have
                    // changed since initViews ran.
                    if (effectScroll.getVisibility() == View.GONE) {
                        effectScroll.setVisibility(View.VISIBLE);
                        overlayScroll.setVisibility(View.GONE);
                        stickerList.setVisibility(View.GONE);
                        effectThumb1.setImageBitmap(pickedBitmap);
                        effectThumb2.setImageBitmap(pickedBitmap);
                        effectThumb3.setImageBitmap(pickedBitmap);
                        effectThumb4.setImageBitmap(pickedBitmap);
                        effectThumb5.setImageBitmap(pickedBitmap);
                        effectThumb6.setImageBitmap(pickedBitmap);
                        effectThumb7.setImageBitmap(pickedBitmap);
                        effectThumb8.setImageBitmap(pickedBitmap);
                        effectThumb9.setImageBitmap(pickedBitmap);
                        effectThumb10.setImageBitmap(pickedBitmap);
                        effectThumb11.setImageBitmap(pickedBitmap);
                        effectThumb12.setImageBitmap(pickedBitmap);
                        effectThumb13.setImageBitmap(pickedBitmap);
                        effectThumb14.setImageBitmap(pickedBitmap);
                        effectThumb15.setImageBitmap(pickedBitmap);
                        effectThumb16.setImageBitmap(pickedBitmap);
                        effectThumb17.setImageBitmap(pickedBitmap);
                        effectThumb18.setImageBitmap(pickedBitmap);
                        effectThumb19.setImageBitmap(pickedBitmap);
                        effectThumb20.setImageBitmap(pickedBitmap);
                        effectThumb21.setImageBitmap(pickedBitmap);
                        effectThumb22.setImageBitmap(pickedBitmap);
                    } else {
                        effectScroll.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.idoverl:
                if (imageSelected == false) {
                    Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // Toggles the overlay strip. Opening it hides the sticker and effect strips,
                    // so at most one strip is visible after it opens.
                    if (overlayScroll.getVisibility() == View.GONE) {
                        overlayScroll.setVisibility(View.VISIBLE);
                        stickerList.setVisibility(View.GONE);
                        effectScroll.setVisibility(View.GONE);
                    } else {
                        overlayScroll.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.idsticker:
                if (imageSelected == false) {
                    Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // Toggles the sticker list in the same way, hiding the effect and overlay
                    // strips when the list opens.
                    if (stickerList.getVisibility() == View.GONE) {
                        stickerList.setVisibility(View.VISIBLE);
                        effectScroll.setVisibility(View.GONE);
                        overlayScroll.setVisibility(View.GONE);
                    } else {
                        stickerList.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.idtext:
                if (imageSelected == false) {
                    Toast.makeText(this, "First Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // A new dialog is built on every tap. Its onCreate reassigns this activity's
                    // dialog view fields, so those fields always refer to the newest dialog's
                    // views.
                    textDialog = new TextDialog(FrameSelect.this);
                    // With a transparent window background, only the custom layout is drawn.
                    textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // A tap outside the dialog cancels it without going through the close button,
                    // so no text sticker is added in that case.
                    textDialog.setCanceledOnTouchOutside(true);
                    textDialog.show();
                }
                break;
        }
    }

    private void openGallery() {
        // Request code 2 is what onActivityResult matches to load the picked image.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        // Called right after the picker is launched. The interstitial is shown only if it has
        // finished loading; otherwise nothing happens.
        showInterstitial();
    }

    /**
     * Only RESULT_OK loads the pick, so a cancelled pick leaves pickedBitmap, the photo and
     * imageSelected unchanged. Request code 2 must match the one passed in openGallery.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 2:
                    // The result Intent's data is the content URI of the picked image, which the
                    // content resolver then decodes.
                    Uri selectedImage = data.getData();
                    try {
                        // The image is decoded at full size into pickedBitmap, replacing the
                        // earlier pick, and the same bitmap is shown in the photo view.
                        pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        photoView.setImageBitmap(pickedBitmap);
                        imageSelected = pickedBitmap != null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If decoding fails, the photo view, pickedBitmap and imageSelected keep
                        // their earlier values, and only a toast reports the failure.
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
    }

    /**
     * Appends 26 drawable ids. Each call appends again, and in the shown code it is called once,
     * from onCreate, before the adapter is built.
     */
    private void loadStickers() {
        stickerResIds.add(R.drawable.em1);
        stickerResIds.add(R.drawable.em2);
        stickerResIds.add(R.drawable.em3);
        stickerResIds.add(R.drawable.em4);
        stickerResIds.add(R.drawable.em5);
        stickerResIds.add(R.drawable.em6);
        stickerResIds.add(R.drawable.ha1);
        stickerResIds.add(R.drawable.ha2);
        stickerResIds.add(R.drawable.ha3);
        stickerResIds.add(R.drawable.s1);
        stickerResIds.add(R.drawable.s2);
        stickerResIds.add(R.drawable.c27);
        stickerResIds.add(R.drawable.lo1);
        stickerResIds.add(R.drawable.lo2);
        stickerResIds.add(R.drawable.lo3);
        stickerResIds.add(R.drawable.lo5);
        stickerResIds.add(R.drawable.lo6);
        stickerResIds.add(R.drawable.lo7);
        stickerResIds.add(R.drawable.lo9);
        stickerResIds.add(R.drawable.lo10);
        stickerResIds.add(R.drawable.lo11);
        stickerResIds.add(R.drawable.goggle11);
        stickerResIds.add(R.drawable.goggle13);
        stickerResIds.add(R.drawable.goggle14);
        stickerResIds.add(R.drawable.goggle15);
        stickerResIds.add(R.drawable.goggle16);
    }

    /**
     * Builds a text sticker the same way onCreate builds an image sticker, except the image is the
     * captured textBitmap instead of a drawable resource.
     */
    private void addTextSticker() {
        textSticker = new StickerView(this);
        // textBitmap is the cropped capture from the dialog's close button, so the sticker shows
        // exactly the text pixels of the text layer.
        textSticker.setBitmap(textBitmap);

        textSticker.setOperationListener(new StickerView.OperationListener() {

            public void onDelete() {
                stickerViews.remove(textSticker);
                canvasLayout.removeView(textSticker);
            }

            @Override
            public void onSelect(StickerView stickerView) {
                selectedItem.setInEdit(false);
                selectedItem = stickerView;
                selectedItem.setInEdit(true);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                int currentIndex = stickerViews.indexOf(stickerView);
                if (currentIndex == stickerViews.size() - 1) {
                    return;
                }
                stickerViews.add(stickerViews.remove(currentIndex));
            }
        });

        // Like image stickers, the text sticker fills the canvas, is appended to the front of
        // stickerViews and is selected into edit mode.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
        canvasLayout.addView(textSticker, layoutParams);
        stickerViews.add(textSticker);
        selectSticker(textSticker);
    }

    /**
     * Called for each new sticker. The null check covers the very first sticker, when nothing has
     * been selected yet. After that, the old selection leaves edit mode before the new sticker
     * enters it.
     */
    private void selectSticker(StickerView sticker) {
        if (selectedItem != null) {
            selectedItem.setInEdit(false);
        }
        selectedItem = sticker;
        selectedItem.setInEdit(true);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size, then crops it to its
     * visible pixels. The view must already be laid out, because a zero width or height makes
     * createBitmap throw. At four bytes per pixel, a 1080 by 1920 view takes 8,294,400 bytes
     * before cropping.
     */
    private Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        return cropToContent(image);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into AppConfig.folderName under external storage.
     * The file name comes from the current time to the second, so two saves in the same second
     * produce the same name, and FileOutputStream replaces the first file with the second.
     * Returns false when the bitmap is null or the file cannot be written.
     */
    private boolean saveImage(Bitmap finalBitmap) {
        // The permission request is asynchronous, so the write below goes ahead in this same call
        // whatever the answer. Request code 20 has no case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(FrameSelect.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 20);
        }

        Log.v("TAG", "saveImageInCache is called");
        File externalRootDir = Environment.getExternalStorageDirectory();
        File myDir = new File(externalRootDir.getAbsolutePath() + "/" + AppConfig.folderName);

        // mkdirs creates the folder and any missing parents. When the folder already exists it
        // returns false, and that result is not checked.
        myDir.mkdirs();
        // The pattern gives 15 characters: eight date digits, an underscore and six time digits.
        // With ".jpeg" added, the file name is 20 characters long.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = timeStamp + ".jpeg";
        File dest = new File(myDir, fname);
        dest.renameTo(dest);
        // url is used only in the log line below.
        String url = "file://" + externalRootDir.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        // Assigned before the write, so savedPath names this file whether or not the write below
        // succeeds.
        savedPath = externalRootDir.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        Log.e("_url", savedPath);
        Log.d("cache uri=", url);
        OutputStream fOut = null;
        try {
            fOut = new FileOutputStream(dest);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            // The stream is flushed and closed before the scan broadcast, so the file is complete
            // when the media scanner reads it.
            fOut.flush();
            fOut.close();
            // The scan broadcast makes the new file visible to media apps. Any failure in the try
            // block is printed and returns false.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // If an exception happens after the stream was opened, the stream is closed here, and
            // any error from that close is ignored.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    /**
     * Builds a new list of eleven typefaces on each call. The order must match the spinner
     * positions 0 to 10, which the dialog's font listener maps to font1 through font11.
     */
    private void loadFonts() {
        fontTypefaces = new ArrayList<>();
        fontTypefaces.add(FontProvider.font1(getApplicationContext()));
        fontTypefaces.add(FontProvider.font2(getApplicationContext()));
        fontTypefaces.add(FontProvider.font3(getApplicationContext()));
        fontTypefaces.add(FontProvider.font4(getApplicationContext()));
        fontTypefaces.add(FontProvider.font5(getApplicationContext()));
        fontTypefaces.add(FontProvider.font6(getApplicationContext()));
        fontTypefaces.add(FontProvider.font7(getApplicationContext()));
        fontTypefaces.add(FontProvider.font8(getApplicationContext()));
        fontTypefaces.add(FontProvider.font9(getApplicationContext()));
        fontTypefaces.add(FontProvider.font10(getApplicationContext()));
        fontTypefaces.add(FontProvider.font11(getApplicationContext()));
    }

    /**
     * Scans every pixel and keeps the smallest and largest x and y of pixels whose alpha is above
     * zero, then cuts out that bounding box. For example, in a 10 by 10 bitmap whose only visible
     * pixels are at (2,3) and (5,7), the result is a 4 by 5 bitmap starting at (2,3). The loop
     * calls getPixel once per pixel, so the cost grows with width times height.
     */
    Bitmap cropToContent(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        // The minimums start one past the last index and the maximums start at -1, so the first
        // visible pixel sets all four bounds.
        int minx = w, miny = h, maxx = -1, maxy = -1;

        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int. The mask removes the sign bits that the
                // arithmetic shift copies in: 0x80FFFFFF shifted right by 24 gives 0xFFFFFF80, and
                // masking with 255 gives 128.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minx)
                        minx = x;
                    if (x > maxx)
                        maxx = x;
                    if (y < miny)
                        miny = y;
                    if (y > maxy)
                        maxy = y;
                }
            }
        }

        // If no pixel was visible, the maximums are still below the minimums, and the method
        // returns null instead of a bitmap.
        if ((maxx < minx) || (maxy < miny))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:

        return Bitmap.createBitmap(bmp, minx, miny, (maxx - minx) + 1, (maxy - miny) + 1);
    }

    private void showColorPicker() {
        // Opens the colour picker starting from pickedColor. Only the "ok" listener changes the
        // preview; the change and "cancel" listeners have empty bodies.
        abk
                .a(this)
                .a(pickedColor)
                .a(abe.a.CIRCLE)
                .b(12)
                .a(new abg() {
                    @Override
                    public void a(int selectedColor) {

                    }
                })
                .a("ok", new abj() {
                    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // A shader on a Paint takes precedence over its colour, so the shader and
                        // mask filter set by the effect button or the style group are cleared
                        // first. Otherwise, the chosen colour would not show.
                        previewText.getPaint().setMaskFilter(null);
                        previewText.getPaint().setShader(null);
                        previewText.setTextColor(selectedColor);

                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .a("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .a(true)
                .c(getResources().getColor(R.color.colorPrimary))
                .a().show();

    }

    /**
     * Stores the entered text in typedText, copies it into the preview and empties the input.
     * typedText is kept because the shader button writes it back into the preview.
     */
    private void applyText() {
        typedText = textInput.getText().toString();
        previewText.setText(textInput.getText().toString());
        textInput.getText().clear();

    }

    /**
     * Collects every one of the write, read and camera permissions that is not yet granted and
     * requests them together under code 300. Returns true only when all three are already granted.
     * A false return means the gallery is opened later, from onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int readPermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 300);
            return false;
        }
        return true;
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument; the rationale
     * dialog acts only on BUTTON_POSITIVE.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", listener)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 300 is handled; the answer to any other request code is ignored.
        Log.e("MainActivity", "Permission callback called-------");
        switch (requestCode) {
            case 300: {

                // Each permission starts as granted and is overwritten only if it appears in this
                // result. That is correct here because checkPermissions requests only the ones not
                // yet granted. For example, if only WRITE was requested and the user allows it,
                // READ keeps its default and the gallery opens.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initialize the map with all requested permissions
                perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // An empty grantResults array, which happens when the request is interrupted,
                    // skips this whole block, so nothing is opened or shown.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check all permissions
                    if (perms.get(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        Log.e("MainActivity", "sms & location services permission granted");
                        // The gallery opens once both storage permissions are granted; picking a
                        // photo needs no CAMERA.
                        openGallery();
                    } else {
                        Log.e("MainActivity", "Some permissions are not granted ask again ");
                        // Explain and ask again if a rationale may be shown, otherwise point to the settings
                        if (ActivityCompat.shouldShowRequestPermissionRationale(FrameSelect.this, READ_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(FrameSelect.this, WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(FrameSelect.this, Manifest.permission.CAMERA)) {
                            // Pressing OK calls checkPermissions again, which starts a new request
                            // for whatever is still missing. Cancel does nothing.
                            showDialog("Storage Permission required for this app", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            checkPermissions();
                                            break;
                                        default:
                                            break;
                                    }
                                }

                            });
                        } else {
                            // No rationale may be shown, so the only route left is the system
                            // settings, and a toast points the user there.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }

                    }
                }
            }
        }

    }

    /**
     * A non-static inner dialog. It assigns this activity's fields (textInput, previewText,
     * editLayer, textLayer and others) when it is created, and the outer methods applyText,
     * showColorPicker and addTextSticker read those fields.
     */
    public class TextDialog extends Dialog implements View.OnClickListener {
        public Activity activity;

        public TextDialog(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must be called before setContentView, because window features
            // cannot change once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_dailog);

            textInput = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);

            doneButton = findViewById(R.id.ed_done);
            doneButton.setOnClickListener(this);
            previewText = findViewById(R.id.TV_Text);

            dialogCloseButton = findViewById(R.id.dailog_close);

            colorPickButton = findViewById(R.id.colorpic);
            dialogCloseButton.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);

            editTextButton = findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);

            applyEffectButton = findViewById(R.id.btn);
            styleGroup = findViewById(R.id.rg);
            textLayer = findViewById(R.id.FLText);
            dataLayout = findViewById(R.id.setdata);

            // fontTypefaces must be filled before the adapter is built from it.
            loadFonts();
            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(activity, fontTypefaces, "Font");
            fontSpinner.setAdapter(fontAdapter);

            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 10 map to font1 through font11, in the same order as
                    // loadFonts. Any other position leaves the typeface unchanged.
                    if (position == 0) {
                        previewText.setTypeface(FontProvider.font1(activity));
                    } else if (position == 1) {
                        previewText.setTypeface(FontProvider.font2(activity));
                    } else if (position == 2) {
                        previewText.setTypeface(FontProvider.font3(activity));
                    } else if (position == 3) {
                        previewText.setTypeface(FontProvider.font4(activity));
                    } else if (position == 4) {
                        previewText.setTypeface(FontProvider.font5(activity));
                    } else if (position == 5) {
                        previewText.setTypeface(FontProvider.font6(activity));
                    } else if (position == 6) {
                        previewText.setTypeface(FontProvider.font7(activity));
                    } else if (position == 7) {
                        previewText.setTypeface(FontProvider.font8(activity));
                    } else if (position == 8) {
                        previewText.setTypeface(FontProvider.font9(activity));
                    } else if (position == 9) {
                        previewText.setTypeface(FontProvider.font10(activity));
                    } else if (position == 10) {
                        previewText.setTypeface(FontProvider.font11(activity));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            initialText = previewText.getText().toString();

            sizeSeekBar = findViewById(R.id.size);
            // The seek bar range is 0 to 70, and it starts at 30 to match textSize. The listener
            // is attached after setProgress, so that first value does not trigger it.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textSize = progress;
                    // The single-argument setTextSize takes scaled pixels, so progress 30 means
                    // 30sp. Progress 0 gives zero-size text.
                    previewText.setTextSize(textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            applyEffectButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The size is read when the button is pressed, so the shader matches the
                    // preview's bounds at that moment, including any change made by the size seek
                    // bar.
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();
                    textShaderFactory = new TextShaderFactory(activity, new Point(textWidth, textHeight));
                    // Pick one of three shaders at random
                    int randomNextInt = random.nextInt(3);
                    if (randomNextInt == 0) {
                        textShader = textShaderFactory.firstShader();
                        // Every branch writes typedText back into the preview. If Done has not
                        // been pressed yet, typedText is null, which makes the TextView show empty
                        // text.
                        previewText.setText(typedText);
                    } else if (randomNextInt == 1) {
                        textShader = textShaderFactory.secondShader();
                        previewText.setText(typedText);
                    } else {
                        textShader = textShaderFactory.thirdShader();
                        previewText.setText(typedText);
                    }
                    // The preview is switched to a software layer before the shader is set on its
                    // paint, and it stays on a software layer afterwards.
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    previewText.getPaint().setShader(textShader);
                }
            });

            styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        // The EmbossMaskFilter arguments are the light direction vector, the
                        // ambient light level, the specular coefficient and the blur radius. The
                        // deboss filter below uses a different direction and a larger specular
                        // value.
                        EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7);
                        previewText.getPaint().setMaskFilter(emboss);
                    } else if (checkedId == R.id.rb_deboss) {
                        EmbossMaskFilter deboss = new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7);
                        previewText.getPaint().setMaskFilter(deboss);
                    }
                }
            });
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dailog_close:
                    // The text layer is captured while the dialog is still showing, and the
                    // capture is cropped to its visible pixels before the sticker is added. Only
                    // then is the dialog dismissed.
                    textBitmap = captureView(textLayer);
                    addTextSticker();
                    dismiss();
                    break;

                case R.id.edittxt:
                    // Edit mode shows the input layer and hides the close button and the style
                    // controls until Done is pressed.
                    editLayer.setVisibility(View.VISIBLE);
                    dialogCloseButton.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    break;

                case R.id.colorpic:
                    // The colour picker opens only when the preview has text, so there is
                    // something to colour.
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        showColorPicker();
                    }
                    break;

                case R.id.ed_done:
                    // Empty input only sets an error on the field and keeps the dialog in edit
                    // mode.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden and the layers are swapped back before applyText
                        // copies the input into the preview.
                        imm.hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        dialogCloseButton.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.VISIBLE);
                        applyText();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then finish is called on this activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the Google interstitial from a string-resource unit id. Its close callback requests a
     * new load, so the next showInterstitial call can find a loaded ad.
     */
    private com.google.android.gms.ads.InterstitialAd createInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitial() {
        // Needs interstitialAd to be assigned already, which is why onCreate calls
        // createInterstitial before this.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitial() {
        // Shows the ad only when it is non-null and fully loaded; otherwise the call does nothing,
        // and the ad is not shown later either.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadFacebookAd() {
        // Creates a new Facebook interstitial each time, replacing the earlier one in facebookAd.
        // Its listener callbacks have empty bodies, so loading, errors and dismissal cause no
        // further action.
        facebookAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookAd.loadAd();
    }

    private void showFacebookAd() {
        // Shows the ad only when it is non-null and has finished loading; otherwise the call does
        // nothing.
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the gallery picker and the share screen, so
        // each resume starts a new Facebook ad load.
        loadFacebookAd();
    }
}
