/*
 * Checks the custom view wrappers against a BA whose module is this test class, so the wrappers'
 * events call the static subs declared here. Each @Before builds a fresh activity, places a
 * BALayout in it, loads the subs and empties raised. The subs append the event name or argument,
 * and where needed Common.Sender, to raised. Each test then compares that list after driving the
 * view with synthetic touches or dialog clicks.
 */
package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.example.abner.stickerdemo.model.BubblePropertyModel;
import com.example.abner.stickerdemo.model.StickerPropertyModel;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wrappers as B4A code uses them: this class is the module whose subs they raise. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
	/**
	 * Static because the subs are static and read Sender through it.
	 */
	static BA ba;
	/**
	 * Shared between the static subs and the tests; it is cleared before each test and between
	 * steps.
	 */
	static final List<Object> raised = new ArrayList<Object>();
	BALayout layout;

	public static void _sv_onedit() {
		raised.add("sv_onedit");
		raised.add(Common.Sender(ba));
	}

	public static void _bubble_onclick() {
		raised.add("bubble_onclick");
	}

	public static void _dlg_oncomplete(String text) {
		raised.add(text);
		raised.add(Common.Sender(ba));
	}

	public static void _colorpalette_oncolorchanged(int color) {
		raised.add(color);
	}

	@Before
	public void module() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new BALayout(a);
		a.setContentView(layout);
		ba = new BA(a, layout, null, "you.love.wallmaker.messi", WrappersTest.class.getName());
		ba.loadHtSubs(WrappersTest.class);
		raised.clear();
	}

	/**
	 * Sends a down and then an up at the same point, 10 ms apart, and idles the looper so events
	 * posted by the view run before the assertions.
	 */
	static void tap(View v, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void add(View v) {
		layout.addView(v, new BALayout.LayoutParams(0, 0, 300, 300));
		// An exact 300 by 300 measure and layout give the view its size, so touch coordinates from
		// calculate land on it.
		layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 300, 300);
	}

	/** A resource by name, the sub found by its lowercase name with the view as Sender; no sub, no event. */
	@Test
	public void stickerEvents() {
		StickerViewWrapper sv = new StickerViewWrapper();
		sv.Initialize(ba, "SV");
		sv.setImageResource("drawable/icon");
		add(sv.getObject());
		// calculate fills the model with the sticker's location, and the tap goes to that point.
		StickerPropertyModel at = sv.calculate(new StickerPropertyModel());
		tap(sv.getObject(), at.xLocation, at.yLocation);
		// The event name SV is matched as sv_onedit, and the Sender is the sticker view itself.
		assertEquals(List.of("sv_onedit", sv.getObject()), raised);
		raised.clear();
		// In edit now: a tap on its delete handle finds no _sv_ondeleteclick here.
		tap(sv.getObject(), at.xLocation - 24, at.yLocation - 24);
		assertEquals(List.of(), raised);
	}

	/** DesignerCreateView puts the view where the base panel was and reads the Text property. */
	@Test
	public void designerCreateView() {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// A filler child at index 0 puts the base panel at index 1, so the check below shows that
		// the bubble takes that same index.
		layout.addView(new View(ba.context), new BALayout.LayoutParams(0, 0, 10, 10));
		layout.addView(base.getObject(), new BALayout.LayoutParams(5, 6, 70, 80));
		Map props = new Map();
		props.Initialize();
		props.Put("Text", "Hi");
		BubbleTextViewWrapper bv = new BubbleTextViewWrapper();
		bv._initialize(ba, null, "bubble");
		bv.DesignerCreateView(base, null, props);
		assertSame(bv.getObject(), layout.getChildAt(1));
		// LayoutParams(5, 6, 70, 80) gave the base left 5, top 6, width 70 and height 80; the
		// bubble takes the width of 70 and the top of 6.
		assertEquals(70, bv.getWidth());
		assertEquals(6, bv.getTop());
		assertEquals("Hi", bv.getText());
	}

	/** A tap on the bubble in edit raises _onclick; the dialog's OK raises _oncomplete(text) from the view. */
	@Test
	public void bubbleAndDialog() {
		BubbleTextViewWrapper bv = new BubbleTextViewWrapper();
		bv.Initialize(ba, "Bubble");
		bv.setText("Hello");
		add(bv.getObject());
		// The bubble is put in edit first, and the tap is then expected to raise only
		// bubble_onclick.
		bv.setInEdit(true);
		BubblePropertyModel at = bv.calculate(new BubblePropertyModel());
		tap(bv.getObject(), at.xLocation, at.yLocation);
		assertEquals(List.of("bubble_onclick"), raised);
		raised.clear();
		BubbleInputDialogWrapper dlg = new BubbleInputDialogWrapper();
		dlg.Initialize(ba, "Dlg");
		dlg.setBubbleTextView(bv.getObject());
		dlg.show();
		Dialog d = ShadowDialog.getLatestDialog();
		EditText edit = d.findViewById(android.R.id.edit);
		assertEquals("Hello", edit.getText().toString());
		edit.setText("Bye");
		// button1 is the positive button, and idling lets the posted oncomplete run.
		d.findViewById(android.R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Bye", bv.getObject()), raised);
	}

	/** Turning the wheel raises colorpalette_oncolorchanged with the picker's ARGB colour. */
	@Test
	public void colorPicker() {
		ColorPickerWrapper cp = new ColorPickerWrapper();
		cp.Initialize(ba, "ColorPalette");
		ValueBarWrapper vb = new ValueBarWrapper();
		vb.Initialize(ba, "null");
		cp.addValueBar(vb.getObject());
		add(cp.getObject());
		// Cleared after layout, so the list holds only what the drag raises.
		raised.clear();
		ColorPicker p = cp.getObject();
		float c = 150;
		// A down at (150, 20), near the top of the 300-wide wheel, then a move to (280, 150) and
		// an up. Exactly one event is expected, carrying the colour the picker ends on.
		p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c, 20, 0));
		p.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 280, c, 0));
		p.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 280, c, 0));
		assertEquals(List.of(p.getColor()), raised);
	}
}
