/*
 * Exercises main's editing features as a user would, on top of AppCase. The picker tests open
 * selectpic, selectsticker or selectbackground, tap the n-th picture and check the suffix or name
 * main stored and the stickers it added. Other tests drive the colour picker panel, the text
 * editor and touches on main's layout. inEdit reads the views' private edit flag through
 * reflection, so the tests can see which sticker is selected.
 */
package you.love.wallmaker.messi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.streams.File;

import com.example.abner.stickerdemo.model.BubblePropertyModel;
import com.example.abner.stickerdemo.model.StickerPropertyModel;
import com.example.abner.stickerdemo.view.StickerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditTest extends AppCase {
	static boolean inEdit(View v) throws Exception {
		// The field is looked up in the superclass of the view's runtime class, so the view must
		// be a direct subclass of the class that declares inEdit.
		Field f = v.getClass().getSuperclass().getDeclaredField("inEdit");
		f.setAccessible(true);
		return f.getBoolean(v);
	}

	/** The chosen picture becomes a new sticker in edit; the others leave edit. */
	@Test
	public void addPicture() throws Exception {
		pick(m._messibutton.getObject(), selectpic.class, 1);
		// Picture index 1 gives suffix "2" and index 3 gives "4", so the stored suffix is the
		// index plus one.
		assertEquals("2", main._messisuffix);
		pick(m._messibutton.getObject(), selectpic.class, 3);
		assertEquals("4", main._messisuffix);
		assertEquals(2, stickers().size());
		assertFalse(inEdit(stickers().get(0)));
		// Only the newest sticker is in edit.
		assertTrue(inEdit(stickers().get(1)));
		assertFalse(m._loadingoverlay.getVisible());
	}

	@Test
	public void addSticker() throws Exception {
		pick(m._stickerbutton.getObject(), selectsticker.class, 2);
		assertEquals("3", main._stickersuffix);
		assertEquals(1, stickers().size());
		assertTrue(inEdit(stickers().get(0)));
	}

	/** The chosen picture fills the background, centre-cropped. */
	@Test
	public void backgroundPicture() {
		assertFalse(main._backgroundchanged);
		pick(m._backgroundbutton.getObject(), selectbackground.class, 2);
		// Index 2 gives the name bg3.
		assertEquals("bg3", main._backgroundname);
		assertTrue(main._backgroundchanged);
		ImageView bg = m._backgroundimage.getObject();
		assertEquals(360, bg.getDrawable().getIntrinsicWidth());
		assertEquals(ImageView.ScaleType.CENTER_CROP, bg.getScaleType());
	}

	private int turnWheel(float toX) {
		View wheel = m._colorpicker.getObject();
		// Puts a finger down at the top centre, moves it to (toX, half the height) and lifts it;
		// returns the colour the wheel then holds.
		touch(wheel, wheel.getWidth() / 2f, 20, toX, wheel.getHeight() / 2f);
		return m._colorpicker.getObject().getColor();
	}

	private int previewColour() {
		return ((ColorDrawable) m._colorpreviewpanel.getObject().getBackground()).getColor();
	}

	/** Done paints the picked colour over a cleared picture; Cancel and Back close unchanged. */
	@Test
	public void backgroundColour() {
		tap(m._bgcolorbutton.getObject());
		assertTrue(m._colorpickerpanel.getVisible());
		// The transparent panel takes the touch, so touches do not reach the views under the
		// picker.
		assertTrue(m._pntrans.getObject().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 5, 5, 0)));
		int picked = turnWheel(m._colorpicker.getObject().getWidth() - 5);
		tap(m._colordone.getObject());
		assertEquals(picked, previewColour());
		// Done drops the background picture, leaving a drawable without a bitmap under the colour.
		assertNull(((BitmapDrawable) m._backgroundimage.getObject().getDrawable()).getBitmap());
		assertTrue(main._backgroundchanged);
		assertFalse(m._colorpickerpanel.getVisible());
		assertNull(m._pntrans.getObject().getParent());

		tap(m._bgcolorbutton.getObject());
		turnWheel(5);
		// Cancel keeps the earlier colour even though the wheel moved.
		tap(m._colorcancel.getObject());
		assertEquals(picked, previewColour());

		tap(m._bgcolorbutton.getObject());
		turnWheel(5);
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(m._colorpickerpanel.getVisible());
		assertEquals(picked, previewColour());
		// No toast means Back closed the panel and did not start main's exit warning.
		assertNull(ShadowToast.getLatestToast());
	}

	/** Empty text warns; the bubble's dialog sets the text, Done writes text.png and main adds it. */
	@Test
	public void addText() {
		tap(m._textbutton.getObject());
		texteditor t = open(texteditor.class);
		// The bubble still shows main._placeholdertext here, and Done toasts, so that text trims
		// to empty.
		tap(t._done.getObject());
		assertEquals("Please type some text first.", ShadowToast.getTextOfLatestToast());
		BubblePropertyModel at = t._bubble.calculate(new BubblePropertyModel());
		// A tap at the bubble's own location opens its input dialog.
		touch(t._bubble.getObject(), at.xLocation, at.yLocation, at.xLocation, at.yLocation);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		((EditText) d.findViewById(android.R.id.edit)).setText("Hello");
		d.findViewById(android.R.id.button1).performClick();
		idle();
		assertEquals("Hello", t._bubble.getText());
		tap(t._done.getObject());
		assertTrue(new java.io.File(File.getDirDefaultExternal(), "text.png").length() > 0);
		backToMain(t);
		assertEquals(1, stickers().size());
	}

	/** A tap selects one sticker alone, a drag moves it, its handle deletes it, empty space deselects. */
	@Test
	public void selectMoveDelete() throws Exception {
		pick(m._messibutton.getObject(), selectpic.class, 0);
		pick(m._stickerbutton.getObject(), selectsticker.class, 0);
		StickerView pic = stickers().get(0), sticker = stickers().get(1);
		StickerPropertyModel at = pic.calculate(new StickerPropertyModel());
		// A point 90 pixels left of pic's centre, moved into layout coordinates by adding pic's
		// top; a touch here selects pic and deselects sticker.
		float x = at.xLocation - 90, y = at.yLocation + pic.getTop();
		touch(m.layout, x, y, x, y);
		assertTrue(inEdit(pic));
		assertFalse(inEdit(sticker));
		touch(m.layout, x, y, x - 30, y + 40);
		// A drag by (-30, +40) moves the centre 40 down, within 0.1.
		assertEquals(at.yLocation + 40, pic.calculate(new StickerPropertyModel()).yLocation, 0.1);
		// A touch 100 up and left of the moved centre hits pic's delete handle: x = at.x - 130, y
		// = at.y - 60 plus pic's top.
		x = at.xLocation - 30 - 100;
		y = at.yLocation + 40 - 100 + pic.getTop();
		touch(m.layout, x, y, x, y);
		assertEquals(1, stickers().size());
		// With pic gone, a touch at its old centre hits the remaining sticker.
		touch(m.layout, at.xLocation, at.yLocation + pic.getTop(), at.xLocation, at.yLocation + pic.getTop());
		assertTrue(inEdit(sticker));
		// The bottom-left corner, 2 pixels in, is empty space, so a touch there deselects.
		touch(m.layout, 2, m.layout.getHeight() - 2, 2, m.layout.getHeight() - 2);
		assertFalse(inEdit(sticker));
	}
}
