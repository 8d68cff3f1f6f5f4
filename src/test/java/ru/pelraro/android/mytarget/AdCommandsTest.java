/*
 * Runs the ad commands against a local AdServer that serves files from a fresh temporary folder
 * and is stopped after each test. Each command goes through AdExample.await, which queues it on
 * the main queue and returns its callback result. The tests cover loading images and videos,
 * including a 404 and a stopped server to show the cache. They also cover the service chain with
 * its children, fallback and stat calls, and callback clearing together with queue order.
 */
package ru.pelraro.android.mytarget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelraro.android.mytarget.AdExample.*;

import android.content.Context;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import ru.pelraro.android.mytarget.core.async.commands.*;
import ru.pelraro.android.mytarget.core.enums.SectionType;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.Banner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

@RunWith(RobolectricTestRunner.class)
public class AdCommandsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Context ctx = RuntimeEnvironment.getApplication();
	AdServer server;

	@Before
	public void start() throws Exception {
		server = new AdServer(tmp.getRoot());
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void imageFromNetworkThenCache() throws Exception {
		// A 3 by 2 pixel PNG, so width and height can be told apart.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", tmp.newFile("i.png"));
		ImageData img = new ImageData(server.url("i.png"));
		assertSame(img, await(new ImageLoadCommand(img, ctx)));
		assertEquals(3, img.getBitmap().getWidth());
		assertEquals(3, img.getWidth());
		assertEquals(2, img.getHeight());
		// A 404 leaves the bitmap null and the size 0.
		ImageData missing = new ImageData(server.url("none.png"));
		await(new ImageLoadCommand(missing, ctx));
		assertNull(missing.getBitmap());
		assertEquals(0, missing.getWidth());
		// With the server stopped, a new ImageData for the same URL can only be filled from what
		// the first load kept.
		server.stop();
		ImageData cached = new ImageData(img.getUrl());
		await(new ImageLoadCommand(cached, ctx));
		assertEquals(2, cached.getBitmap().getHeight());
		assertEquals(3, cached.getWidth());
	}

	@Test
	public void videoDownloadedThenCachedNullOn404() throws Exception {
		Files.write(tmp.newFile("v.mp4").toPath(), new byte[] {1, 2, 3});
		// The 404 case returns null rather than a path.
		assertNull(await(new VideoLoadCommand(server.url("none.mp4"), ctx)));
		String path = await(new VideoLoadCommand(server.url("v.mp4"), ctx));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Paths.get(path)));
		server.stop();
		// The same URL after the server stops returns the same path, so the stored file is reused
		// without a request.
		assertEquals(path, await(new VideoLoadCommand(server.url("v.mp4"), ctx)));
	}

	@Test
	public void servicesChildrenFallbackAndStats() throws Exception {
		File dir = tmp.getRoot();
		answer(dir, "ad", "main");
		answer(dir, "s1", "s1");
		answer(dir, "c1", "c1");
		answer(dir, "s2");
		answer(dir, "f2", "f2");
		ServiceRegistry.getServices().clear();
		// s1 carries c1 as its fourth argument, and s2 carries f2 as its third. The expected ids
		// show c1 asked right after s1, and f2 asked only after s2's empty answer.
		ServiceRegistry.getServices().add(new AdService(server.url("s1"), server.url("stat/s1"), null, new AdService(server.url("c1"), server.url("stat/c1"), null)));
		ServiceRegistry.getServices().add(new AdService(server.url("s2"), server.url("stat/s2"), new AdService(server.url("f2"), server.url("stat/f2"), null)));
		List<String> ids = new ArrayList<>();
		Banner banner = await(new ServiceRequestCommand(new AdService(server.url("ad"), null, null), (svc, slot) -> ids.add(slot.optString("id")), ctx));
		// One slot each comes from main, s1, c1 and f2; s2 adds none.
		assertEquals(4, banner.getSection(SectionType.f).size());
		assertEquals(Arrays.asList("main", "s1", "c1", "f2"), ids);
		List<String> stats = new ArrayList<>(server.requests);
		// Only stat calls are compared; the main ad has no stat URL, so it adds none.
		stats.removeIf(r -> !r.startsWith("/stat/"));
		// Each service reports serviceRequested, and only s2, whose answer has no slots, also
		// reports serviceAnswerEmpty.
		assertEquals(Arrays.asList("/stat/s1?event=serviceRequested", "/stat/c1?event=serviceRequested", "/stat/s2?event=serviceRequested",
				"/stat/s2?event=serviceAnswerEmpty", "/stat/f2?event=serviceRequested"), stats);
	}

	@Test
	public void clearedCallbackGetsNothingAndQueueKeepsOrder() throws Exception {
		// 8 << 20 is 8 MiB, a large body for slow next to quick's 404, so the order of results
		// shows the queue rather than the speed.
		Files.write(tmp.newFile("big").toPath(), new byte[8 << 20]);
		got.clear();
		Command<String> slow = new VideoLoadCommand(server.url("big"), ctx), cleared = new VideoLoadCommand(server.url("big"), ctx),
				quick = new VideoLoadCommand(server.url("none"), ctx);
		slow.setCallback(CB);
		cleared.setCallback(CB);
		cleared.setCallback(null);
		quick.setCallback(CB);
		slow.runOnMainQueue();
		cleared.runOnMainQueue();
		quick.runOnMainQueue();
		// Polls up to 2000 times at 5 ms, about 10 s, idling the looper so results are delivered.
		for (int i = 0; got.size() < 2 && i < 2000; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Only two results arrive: cleared gets nothing, and slow's path comes before quick's null
		// despite the larger download.
		assertEquals(2, got.size());
		assertNotNull(got.get(0));
		assertNull(got.get(1));
	}
}
