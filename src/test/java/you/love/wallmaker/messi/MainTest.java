/*
 * Checks main's start screen and the toolbar actions that do not edit the picture: info, more
 * apps, exit with Back and removing all elements. Each test relies on AppCase's fresh launch, so
 * the static flags and the ad state start clean. Dialog answers are posted to the looper before
 * the tap that shows the dialog, and Back is sent as a key down only.
 */
package you.love.wallmaker.messi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.streams.File;

import com.appodeal.basic4android.AppodealB4A;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppCase {
	/** Main starts with its toolbar and hidden panels; as the start command it writes the first screen to target/main-screen.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		// After start, the three .dat picture lists must exist and be non-empty in the default
		// external folder.
		for (String f : new String[] {"messi.dat", "sticker.dat", "background.dat"})
			assertTrue(f, new java.io.File(File.getDirDefaultExternal(), f).length() > 0);
		assertEquals(8, m._toolbarscroll.getPanel().getObject().getChildCount());
		assertTrue(m._donebutton.getVisible());
		assertNotNull(((ImageView) m._backgroundimage.getObject()).getDrawable());
		assertFalse(m._loadingoverlay.getVisible());
		assertFalse(m._colorpickerpanel.getVisible());
		assertTrue(AppodealB4A.isLoaded(m.activityBA, AppodealB4A.INTERSTITIAL));
		View screen = m.getWindow().getDecorView();
		// NATIVE graphics mode makes draw render real pixels into this bitmap, which is written to
		// a path relative to the working directory.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		java.io.File out = new java.io.File("target/main-screen.png").getAbsoluteFile();
		try (FileOutputStream o = new FileOutputStream(out)) {
			// PNG is lossless and ignores the quality argument of 100.
			shot.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("Screen of main written to " + out);
	}

	/** The loading overlay shows, info opens, Back returns and the overlay hides. */
	@Test
	public void info() {
		tap(m._infobutton.getObject());
		// The overlay stays visible while info is open and is hidden once main resumes.
		assertTrue(m._loadingoverlay.getVisible());
		info i = open(info.class);
		assertTrue(views(i.findViewById(android.R.id.content), android.widget.TextView.class).get(0).getText().toString().startsWith("How to use"));
		// Both down and up are sent, so info closes whichever key phase it acts on.
		i.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		i.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		backToMain(i);
		assertFalse(m._loadingoverlay.getVisible());
	}

	@Test
	public void moreApps() {
		tap(m._gplaybutton.getObject());
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://search?q=pub:Sample Studio", i.getDataString());
	}

	private void back() {
		// Only the key down is sent, and main's exit check acts on it.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Two Backs exit and remove the session's files; after the 2 s timer one Back only warns again. */
	@Test
	public void exit() throws Exception {
		new java.io.File(File.getDirDefaultExternal(), "text.png").createNewFile();
		back();
		assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
		// Advancing 2 s lets the exit timer lapse, so the next Back warns again instead of
		// exiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		back();
		assertFalse(m.isFinishing());
		// Two warnings have been shown, the second after the timer lapsed.
		assertEquals(2, ShadowToast.shownToastCount());
		back();
		assertTrue(m.isFinishing());
		// Exiting deletes the text.png created at the start.
		assertFalse(new java.io.File(File.getDirDefaultExternal(), "text.png").exists());
	}

	private void answerRemove(final int button) {
		// Posted before the tap because the question appears while the tap is being handled; the
		// runnable answers it as soon as the looper runs.
		new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("Do you really want to remove all elements?", shadowOf(d).getMessage().toString());
				// 0 is none of the DialogInterface button constants, so here it selects closing
				// the dialog with cancel.
				if (button == 0)
					d.cancel();
				else
					d.getButton(button).performClick();
			}
		});
		tap(m._deletebutton.getObject());
	}

	/** Nothing to remove -> toast; the question kept by closing it, then answered Yes. */
	@Test
	public void removeAll() {
		tap(m._deletebutton.getObject());
		assertEquals("No element to remove.", ShadowToast.getTextOfLatestToast());
		pick(m._messibutton.getObject(), selectpic.class, 0);
		pick(m._stickerbutton.getObject(), selectsticker.class, 1);
		// Closing the question keeps both stickers, and Yes then removes them all.
		answerRemove(0);
		assertEquals(2, stickers().size());
		answerRemove(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, stickers().size());
	}
}
