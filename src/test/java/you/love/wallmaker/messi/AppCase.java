/*
 * Base for the app tests: every test starts main as a fresh process would and drives it through
 * its views and activity controllers. launch resets the static first-run flags, then builds main
 * and idles. open takes main's next started intent, checks its target, pauses main and builds that
 * activity. The test taps in it, and backToMain then resumes main so work queued for it runs. idle
 * advances the main looper by 50 ms, which is enough for the 5 ms layout polls and delayed calls.
 */
package you.love.wallmaker.messi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appodeal.basic4android.AppodealB4A;
import com.example.abner.stickerdemo.view.StickerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts main as a new process would and drives it as a user: taps, touches, the activities it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	ActivityController<main> ctl;
	main m;

	@Before
	public void launch() throws Exception {
		// The activities keep isFirst in static fields across tests; resetting it makes each one
		// create its process BA again and raise activity_create with first time true.
		main.isFirst = texteditor.isFirst = selectpic.isFirst = selectsticker.isFirst = selectbackground.isFirst = preview.isFirst = info.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		// A private static flag in main, reset through reflection so its process globals run
		// again.
		run.set(null, false);
		AppodealB4A.shown.clear();
		ctl = Robolectric.buildActivity(main.class).setup();
		idle();
		m = ctl.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static void tap(View v) {
		v.performClick();
		idle();
	}

	/** A finger down at (x, y), moved to (toX, toY) when that differs, and up. */
	static void touch(View v, float x, float y, float toX, float toY) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		if (x != toX || y != toY)
			v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
		idle();
	}

	/** The activity that main started, opened while main pauses, then paused and resumed once (screen off and on). */
	<T extends Activity> T open(Class<T> c) {
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		ctl.pause();
		ActivityController<T> a = Robolectric.buildActivity(c, i).setup();
		idle();
		// The extra pause and resume checks that the activity survives losing mostCurrent and
		// getting it back.
		a.pause().resume();
		idle();
		return a.get();
	}

	void backToMain(Activity a) {
		assertTrue(a.isFinishing());
		// Resuming main and idling lets calls queued for main, such as addsticker, run before the
		// test checks.
		ctl.resume();
		idle();
	}

	/** Opens a picker from its toolbar button and taps its n-th picture. */
	void pick(View button, Class<? extends Activity> picker, int n) {
		tap(button);
		Activity a = open(picker);
		// n counts ImageViews in the order views finds them: a parent before its children, and
		// children in index order.
		tap(views(a.findViewById(android.R.id.content), ImageView.class).get(n));
		backToMain(a);
	}

	static <V> List<V> views(View root, Class<V> type) {
		List<V> found = new ArrayList<V>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	List<StickerView> stickers() {
		return views(m.layout, StickerView.class);
	}
}
