/*
 * Robolectric tests that drive the app with taps and picks, then check the latest toast, any
 * started activity, the list AppodealB4A.shown and the shadow wallpaper. done() must try the empty
 * case first, because the later pick makes the wallpaper non-empty. setWallpaper() adds a sticker
 * before Done so that the preview has an image to show.
 */
package you.love.wallmaker.messi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.appodeal.basic4android.AppodealB4A;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PreviewTest extends AppCase {
	/** Empty -> toast; else the wallpaper image (below the toolbar) opens in preview, and an ad on return. */
	@Test
	public void done() {
		tap(m._donebutton.getObject());
		assertEquals("Your wallpaper is empty. Try add some images or stickers.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
		pick(m._messibutton.getObject(), selectpic.class, 0);
		// Two rounds in a row: the first return must add a non-skippable video and the second a
		// skippable one, so the array order is the expected sequence.
		for (int ad : new int[] {AppodealB4A.NON_SKIPPABLE_VIDEO, AppodealB4A.SKIPPABLE_VIDEO}) {
			tap(m._donebutton.getObject());
			preview p = open(preview.class);
			p.finish();
			backToMain(p);
			assertEquals(ad, (int) AppodealB4A.shown.get(AppodealB4A.shown.size() - 1));
		}
		// Two entries in all, one per round; the empty Done added none.
		assertEquals(2, AppodealB4A.shown.size());
	}

	/** Preview shows the image that Done wrote; its button makes it the device wallpaper. */
	@Test
	public void setWallpaper() {
		pick(m._stickerbutton.getObject(), selectsticker.class, 0);
		tap(m._donebutton.getObject());
		preview p = open(preview.class);
		Bitmap shown = ((BitmapDrawable) p._picture.getObject().getDrawable()).getBitmap();
		// For example, a 1280-pixel layout with a 100-pixel _pncontrol gives a preview bitmap 1180
		// pixels high.
		assertEquals(m.layout.getHeight() - m._pncontrol.getHeight(), shown.getHeight());
		tap(p._setbutton.getObject());
		assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(p)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// Only width and height are compared, not pixels; the two are put in lists so that a
		// failure reports both.
		assertEquals(List.of(shown.getWidth(), shown.getHeight()), List.of(wallpaper.getWidth(), wallpaper.getHeight()));
	}
}
