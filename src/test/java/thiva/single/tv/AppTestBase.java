/*
 * Base class for the Robolectric tests. Before each test it loads the app-details record from its
 * JSON file and points both server URLs at a fresh MockWebServer. It also resets the static
 * AppConfig and consent values that would otherwise leak from one test into the next. Subclasses
 * queue replies with answer, build a details reply with overrides, and read back what the app
 * posted with sent. The server is shut down after every test.
 */
package thiva.single.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.purchase.AppConfig;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A mock server for both of the app's servers, answering app details from the server stand-in's data file. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Answers queued responses in order, one per request, so tests must enqueue the details reply
     * before the licence reply.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Mutable: details() writes overrides into it, and they stay for the rest of the test. For
     * example, after details("live_url", "abc"), later details() calls in that test still send
     * abc. setUp reloads it for each test.
     */
    JSONObject details;

    @Before
    public void setUp() throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        details = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/com.sudania24.sd.json"))));
        AppStart.pointAt(server.url("/api").toString());
        // Statics survive between tests in one JVM, so each test starts with consent UNKNOWN and
        // empty stream and ad settings with zero counters.
        ConsentInformation.status = ConsentStatus.UNKNOWN;
        AppConfig.liveUrl = AppConfig.videoType = AppConfig.interstitialAdId = "";
        AppConfig.interstitialClickInterval = AppConfig.adClickCounter = 0;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    void answer(String... bodies) {
        for (String body : bodies) server.enqueue(new MockResponse().setBody(body));
    }

    /**
     * Overrides are name-value pairs: details("video_type", "url") sets video_type to url. An odd
     * count throws ArrayIndexOutOfBoundsException on the last name. The record is wrapped as the
     * one element of a nemosofts array.
     */
    String details(String... overrides) throws Exception {
        for (int i = 0; i < overrides.length; i += 2) details.put(overrides[i], overrides[i + 1]);
        return "{\"nemosofts\":[" + details + "]}";
    }

    /** The Base64 JSON in the "data" part of the next request the server received. */
    JSONObject sent() throws Exception {
        // takeRequest blocks until a request arrives and returns requests in arrival order, so
        // each call reads the next one.
        String body = server.takeRequest().getBody().readUtf8();
        // Takes the text after the first blank line, where the first part's headers end, up to the
        // next boundary. It decodes that with the MIME decoder, which tolerates line breaks inside
        // the Base64.
        return new JSONObject(new String(Base64.getMimeDecoder().decode(body.split("\r\n\r\n")[1].split("\r\n--")[0])));
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void assertDialog(int title, String message) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(string(title), dialog.getTitle().toString());
        assertEquals(message, dialog.getMessage().toString());
    }
}
