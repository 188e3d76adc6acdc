/*
 * Robolectric tests drive stickers and the text dialog on the FrameSelect canvas, idmainFrm.
 * Reflection reads each StickerView's private inEdit flag and transform matrix, and the editor's
 * stickerViews list. The first test adds two stickers and checks that only the newest is selected.
 * It then drags one, reselects the other, scales and rotates it with two fingers, deselects it,
 * and deletes it through its corner. The second test checks the text dialog's checks, font, size,
 * emboss, shader and colour picker. Closing the dialog must turn the text into a bitmap that
 * becomes a new selected sticker.
 */
package selvirix.tshirtphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.FontProvider;
import unnamed.StickerView;
import unnamed.abe;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {

    /**
     * True while the sticker is the selected one being edited.
     */
    private static boolean inEdit(StickerView sticker) {
        return ReflectionHelpers.getField(sticker, "inEdit");
    }

    /**
     * Returns the nine values of the sticker's private transform, to be indexed with
     * Matrix.MTRANS_X and the like.
     */
    private static float[] matrix(StickerView sticker) {
        float[] values = new float[9];
        ((Matrix) ReflectionHelpers.getField(sticker, "matrix")).getValues(values);
        return values;
    }

    /**
     * Clicks the list item at the given position and idles for posted work. The new sticker is
     * taken as the canvas's last, topmost child.
     */
    private static StickerView addSticker(FrameSelect editor, int position) {
        HorizontalListView list = editor.findViewById(R.id.idhlvsticker);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Editor.idle();
        ViewGroup canvas = editor.findViewById(R.id.idmainFrm);
        return (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    /**
     * A down and an up at one point, then idle, so posted handlers run before the next check.
     */
    private static void tap(View view, float x, float y) {
        Editor.touch(view, MotionEvent.ACTION_DOWN, x, y);
        Editor.touch(view, MotionEvent.ACTION_UP, x, y);
        Editor.idle();
    }

    @Test
    public void stickersAreAddedSelectedMovedScaledRotatedAndDeleted() {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        editor.findViewById(R.id.ideffect).performClick();
        editor.findViewById(R.id.idsticker).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.idhlvsticker).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.idhlveff).getVisibility());
        // 26 items, so position 25 used below is the last sticker.
        assertEquals(26, ((HorizontalListView) editor.findViewById(R.id.idhlvsticker)).getAdapter().getCount());

        FrameLayout canvas = editor.findViewById(R.id.idmainFrm);
        List<View> stickerViews = ReflectionHelpers.getField(editor, "stickerViews");
        StickerView first = addSticker(editor, 0);
        assertTrue(inEdit(first));
        StickerView second = addSticker(editor, 25);
        assertTrue(inEdit(second));
        assertFalse(inEdit(first));
        // Adding a sticker selects it and clears the previous one, and both are tracked in
        // stickerViews.
        assertEquals(2, stickerViews.size());

        // The centre of the sticker view, which spans the canvas.
        float cx = first.getWidth() / 2f, cy = first.getHeight() / 2f;
        Editor.touch(canvas, MotionEvent.ACTION_DOWN, cx, cy);
        Editor.touch(canvas, MotionEvent.ACTION_MOVE, cx - 100, cy);
        Editor.touch(canvas, MotionEvent.ACTION_UP, cx - 100, cy);
        // The topmost sticker under the touch takes the drag. Its x translation starts at cx - 48
        // and drops by exactly the 100 pixels moved.
        assertEquals(cx - 48 - 100, matrix(second)[Matrix.MTRANS_X], 0.01);
        assertTrue(inEdit(second));

        // After the drag a tap at the centre picks the first sticker. Selecting it raises it to
        // the top child and moves it to the end of stickerViews.
        tap(canvas, cx, cy);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        assertSame(first, canvas.getChildAt(canvas.getChildCount() - 1));
        assertSame(first, stickerViews.get(1));

        // Robolectric splits a second finger off from the first when the canvas hands it on, so
        // the two-finger gesture goes to the sticker, which spans the canvas.
        Editor.touch(first, MotionEvent.ACTION_DOWN, cx - 20, cy);
        // The second finger goes down 40 pixels right of the first, so the fingers start as a
        // horizontal vector (40, 0).
        Editor.touch(first, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy);
        // Moving the fingers to a vertical vector (0, 80) doubles their distance and turns the
        // line by 90 degrees.
        Editor.touch(first, MotionEvent.ACTION_MOVE, cx, cy - 40, cx, cy + 40);
        float[] values = matrix(first);
        // Scale is the length of the matrix's first column: 2 here, from 80 / 40.
        assertEquals(2, Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]), 0.01);
        // The rotation atan2(MSKEW_Y, MSCALE_X) is 90 degrees, matching the turn from (40, 0) to
        // (0, 80).
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
        Editor.touch(first, MotionEvent.ACTION_UP, cx, cy);

        // A tap near the canvas corner hits no sticker and clears the selection.
        tap(canvas, 2, 2);
        assertFalse(inEdit(first));

        tap(canvas, cx, cy);
        // Mapping the sticker's local origin through its matrix gives where its top-left corner
        // sits on the canvas after scaling and rotation.
        float[] corner = {0, 0};
        ((Matrix) ReflectionHelpers.getField(first, "matrix")).mapPoints(corner);
        tap(canvas, corner[0], corner[1]);
        // A tap on that corner of the selected sticker removes it from the canvas and from
        // stickerViews, leaving only the second.
        assertEquals(-1, canvas.indexOfChild(first));
        assertEquals(1, stickerViews.size());
        assertSame(second, stickerViews.get(0));
    }

    @Test
    public void textDialogStylesTheTextAndAddsItAsASticker() {
        FrameSelect editor = Editor.open();
        Editor.pickPhoto(editor);
        editor.findViewById(R.id.idtext).performClick();
        Editor.idle();
        FrameSelect.TextDialog dialog = (FrameSelect.TextDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView preview = dialog.findViewById(R.id.TV_Text);
        View editLayer = dialog.findViewById(R.id.ll_Editlayer);

        dialog.findViewById(R.id.colorpic).performClick();
        // The colour button refuses to work until text has been entered.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.edittxt).performClick();
        assertEquals(View.VISIBLE, editLayer.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.setdata).getVisibility());
        EditText input = dialog.findViewById(R.id.ET_text);
        dialog.findViewById(R.id.ed_done).performClick();
        // Done with empty input sets an error and keeps the edit layer open.
        assertEquals("Please Enter Text", input.getError().toString());
        assertEquals(View.VISIBLE, editLayer.getVisibility());
        input.setText("Hello");
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals(View.GONE, editLayer.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dailog_close).getVisibility());
        assertEquals("Hello", preview.getText().toString());
        // Valid text moves into the preview, the input is emptied and the edit layer closes.
        assertEquals("", input.getText().toString());

        Spinner fonts = dialog.findViewById(R.id.spinnerFont);
        assertEquals(11, fonts.getAdapter().getCount());
        fonts.setSelection(10);
        // Idle lets the spinner's posted selection callback run before the typeface is read.
        Editor.idle();
        assertSame(FontProvider.font11(editor), preview.getTypeface());
        fonts.setSelection(3);
        Editor.idle();
        // Spinner position n maps to font n + 1: 10 gives font11 and 3 gives font4.
        assertSame(FontProvider.font4(editor), preview.getTypeface());

        ((SeekBar) dialog.findViewById(R.id.size)).setProgress(50);
        // Progress is taken as sp: 50 becomes 50 times scaledDensity pixels.
        assertEquals(50 * editor.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01);

        dialog.findViewById(R.id.rb_emboss).performClick();
        EmbossMaskFilter emboss = (EmbossMaskFilter) preview.getPaint().getMaskFilter();
        dialog.findViewById(R.id.rb_deboss).performClick();
        assertNotNull((EmbossMaskFilter) preview.getPaint().getMaskFilter());
        // Emboss and deboss each set a mask filter, and the two are different objects.
        assertTrue(emboss != preview.getPaint().getMaskFilter());
        dialog.findViewById(R.id.rb_normal).performClick();
        assertNull(preview.getPaint().getMaskFilter());
        dialog.findViewById(R.id.rb_emboss).performClick();
        dialog.findViewById(R.id.btn).performClick();
        // This button adds a shader and leaves the text unchanged.
        assertNotNull(preview.getPaint().getShader());
        assertEquals("Hello", preview.getText().toString());

        dialog.findViewById(R.id.colorpic).performClick();
        Editor.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is found by searching the picker's view tree for the first abe.
        View wheel = find(picker.getWindow().getDecorView(), abe.class);
        // A touch at the right edge, halfway down, lies at angle 0 from the centre. The stub wheel
        // maps that to swatch 0, hue 0, which is red.
        Editor.touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertNull(preview.getPaint().getShader());
        // Picking a colour sets it as the text colour and drops both the shader and the mask
        // filter.
        assertNull(preview.getPaint().getMaskFilter());

        List<View> stickerViews = ReflectionHelpers.getField(editor, "stickerViews");
        View textLayer = dialog.findViewById(R.id.FLText);
        dialog.findViewById(R.id.dailog_close).performClick();
        Editor.idle();
        assertFalse(dialog.isShowing());
        // The text is turned into a bitmap narrower than the text layer and no taller than it; for
        // "Hello" it is wider than tall.
        assertTrue(editor.textBitmap.getWidth() < textLayer.getWidth());
        assertTrue(editor.textBitmap.getHeight() <= textLayer.getHeight());
        assertTrue(editor.textBitmap.getWidth() > editor.textBitmap.getHeight());
        StickerView textSticker = (StickerView) stickerViews.get(0);
        // The new sticker holds that same bitmap, is selected and is placed on top of the canvas.
        assertSame(editor.textBitmap, ReflectionHelpers.getField(textSticker, "bitmap"));
        assertTrue(inEdit(textSticker));
        ViewGroup canvas = editor.findViewById(R.id.idmainFrm);
        assertSame(textSticker, canvas.getChildAt(canvas.getChildCount() - 1));
    }

    /**
     * Depth-first search that returns the first view of the given type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
