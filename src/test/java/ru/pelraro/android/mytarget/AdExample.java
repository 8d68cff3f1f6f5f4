/*
 * Holds shared helpers for the ad command tests plus a runnable example. AdCommandsTest uses await
 * and answer statically. got and CB are the single result list and callback that both classes
 * share, so commands must be awaited one at a time. The run test writes a banner image, a video
 * and JSON answers into the app's cache, serves them with AdServer and prints what each command
 * returns.
 */
package ru.pelraro.android.mytarget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import ru.pelraro.android.mytarget.core.async.commands.*;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

// Example: serves a folder of answers, an image and a video on 127.0.0.1, loads the image and the
// video and requests the services from it, and prints what came back. Run: mvn -q test -Dtest=AdExample
@RunWith(RobolectricTestRunner.class)
public class AdExample {
	/**
	 * Every result CB receives is appended here, and await clears it first.
	 */
	static final List<Object> got = new ArrayList<>();
	static final Command.CommandCallback CB = (cmd, r) -> got.add(r);

	// Runs the command on the main queue and returns what its callback got.
	static <T> T await(Command<T> cmd) throws InterruptedException {
		got.clear();
		cmd.setCallback(CB);
		cmd.runOnMainQueue();
		// Runs up to 2000 rounds of 5 ms, about 10 s; idling the main looper lets the command's
		// callback be delivered.
		for (int i = 0; got.isEmpty() && i < 2000; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Throws IndexOutOfBoundsException if no result came within the wait.
		return (T) got.get(0);
	}

	// Writes an answer {"slots":[{"id":..},..]} to dir/name.
	static void answer(File dir, String name, String... ids) throws Exception {
		// For example, ids a and b give {"slots":[{"id":"a"},{"id":"b"}]}, and no ids give an
		// empty slots array.
		String s = "";
		for (String id : ids)
			s += (s.isEmpty() ? "" : ",") + "{\"id\":\"" + id + "\"}";
		Files.write(new File(dir, name).toPath(), ("{\"slots\":[" + s + "]}").getBytes());
	}

	@Test
	public void run() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		File dir = new File(ctx.getCacheDir(), "server");
		dir.mkdirs();
		ImageIO.write(new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "banner.png"));
		Files.write(new File(dir, "clip.mp4").toPath(), new byte[4096]);
		answer(dir, "ad.json", "main");
		answer(dir, "net.json");
		answer(dir, "backup.json", "backup-1", "backup-2");
		AdServer server = new AdServer(dir);
		ServiceRegistry.getServices().clear();
		// net.json answers with no slots, so, as with s2 and f2 in AdCommandsTest, its fallback
		// backup.json is asked next.
		ServiceRegistry.getServices().add(new AdService(server.url("net.json"), server.url("stat/net"), new AdService(server.url("backup.json"), server.url("stat/backup"), null)));

		ImageData img = new ImageData(server.url("banner.png"));
		await(new ImageLoadCommand(img, ctx));
		System.out.println("image " + img.getUrl() + " -> ImageData " + img.getWidth() + "x" + img.getHeight() + ", bitmap " + img.getBitmap().getWidth() + "x" + img.getBitmap().getHeight());
		String video = server.url("clip.mp4");
		System.out.println("video " + video + " -> " + await(new VideoLoadCommand(video, ctx)));
		await(new ServiceRequestCommand(new AdService(server.url("ad.json"), null, null), (svc, slot) -> System.out.println("slot " + slot + " from " + svc.getUrl()), ctx));
		System.out.println("server saw " + server.requests);
		server.stop();
	}
}
