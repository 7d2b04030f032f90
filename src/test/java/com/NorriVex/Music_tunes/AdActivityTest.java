/*
 * Robolectric tests of AdActivity's grid against a local HTTP server that lives for the whole
 * class. Each test builds the activity, pumps the main looper until a condition holds, then checks
 * the grid's rows, the intent a tap starts or the FBAudienceNetwork log lines. Tests that change
 * the reply reset the static flags in finally, so later tests get the files again even if the wait
 * throws.
 */
package com.NorriVex.Music_tunes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Serves the ad-list stand-in's files from stubs/adlist, fails with 500 while failing is set, or
 * answers with answer while it is set.
 * A given -Dadlist.url (the README's python3 -m http.server) is used instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private static HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private static volatile boolean failing;
    private static volatile String answer;
    private AdActivity ad;
    private GridView grid;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // answer takes precedence over failing, and failing over the file; a path such as
            // /ads.json resolves to stubs/adlist/ads.json relative to the working directory.
            byte[] body = answer != null ? answer.getBytes() : failing ? new byte[0]
                    : Files.readAllBytes(Paths.get("stubs/adlist", exchange.getRequestURI().getPath()));
            // With a length of 0 the JDK server sends a chunked reply, so an empty body still goes
            // out as an empty entity.
            exchange.sendResponseHeaders(failing ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        if (System.getProperty("adlist.url") == null) {
            System.setProperty("adlist.url", "http://localhost:" + server.getAddress().getPort() + "/ads.json");
        }
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, idling the main looper each round so results
     * posted there are delivered; if time runs out it returns quietly and the assertions report
     * it.
     */
    private void open(BooleanSupplier done) throws InterruptedException {
        ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        grid = ad.findViewById(R.id.gridview);
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void gridShowsEveryServedEntryInOrder() throws Exception {
        open(() -> grid.getCount() > 0);
        assertEquals(2, grid.getCount());
        String[] names = {"Ringtone Maker", "Caller Tunes"};
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter inflate a fresh row, so rows are read without
            // laying out the grid.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            assertEquals(names[i], name.getText().toString());
        }
    }

    @Test
    public void tappingAnEntryOpensItsUrl() throws Exception {
        open(() -> grid.getCount() > 0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.applink).performClick();
        Intent view = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/caller-tunes", view.getDataString());
    }

    @Test
    public void failedFetchLeavesTheGridEmpty() throws Exception {
        failing = true;
        try {
            open(() -> !ShadowLog.getLogsForTag("FBAudienceNetwork").isEmpty());
        } finally {
            failing = false;
        }
        // Exactly one line under that tag is expected, and the activity must not finish itself.
        assertEquals(1, ShadowLog.getLogsForTag("FBAudienceNetwork").size());
        assertEquals(0, grid.getCount());
        assertFalse(ad.isFinishing());
    }

    @Test
    public void aBodyThatIsNoJsonArrayIsLoggedAndLeavesTheGridEmpty() throws Exception {
        for (String body : new String[]{"<html>Moved</html>", ""}) {
            // Cleared each round, otherwise the previous round's log would end the wait at once.
            ShadowLog.clear();
            answer = body;
            try {
                open(() -> !ShadowLog.getLogsForTag("FBAudienceNetwork").isEmpty());
            } finally {
                answer = null;
            }
            assertEquals(0, grid.getCount());
        }
    }

    @Test
    public void startOpensFirstActivity() throws Exception {
        // A condition that is true at once skips the polling loop entirely, so only setup runs.
        open(() -> true);
        ad.findViewById(R.id.start).performClick();
        assertEquals(FirstActivity.class.getName(), StartActivityTest.started(ad));
    }
}
