/*
 * Runs the app's HTTP task classes against an in-process HttpServer on a free loopback port. Its
 * one handler records the last request's Content-Type, raw body, method and URI, then answers by
 * path: fixed bodies for /bad and /errCode3, a default success body elsewhere, gzipped for /gz,
 * delayed for /slow and with status 500 for /fail. Each test starts a task on a Robolectric
 * activity, waits with TestSupport.waitUntil, then checks what the server saw or the UI showed.
 */
package com.jalvadex.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.base.http.HttpCodeException;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HttpTask / JsonHttpTask / BaseHttpCallback against a local server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {
    private static final Map<String, String> REPLIES = Map.of("/bad", "oops", "/errCode3", "{\"ret\":0,\"errCode\":3,\"err\":\"no\"}");
    private HttpServer server;
    private String base;
    /**
     * These are volatile because the server thread writes them and the test thread reads them
     * after waitUntil returns.
     */
    private volatile String contentType;
    private volatile String body;
    private volatile String request;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = ex.getRequestBody()) {
                is.transferTo(in);
            }
            // ISO-8859-1 maps each byte to one char, so the string keeps the raw bytes, which the
            // multipart tests rely on.
            body = in.toString(StandardCharsets.ISO_8859_1);
            request = ex.getRequestMethod() + " " + ex.getRequestURI();
            String path = ex.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    // The 300 ms delay keeps the request in flight long enough for the cancel test
                    // to cancel the loading dialog first.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            byte[] out = REPLIES.getOrDefault(path, "{\"ret\":0,\"name\":\"shop\"}").getBytes(StandardCharsets.UTF_8);
            if (path.equals("/gz")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                    gz.write(out);
                }
                out = zipped.toByteArray();
                // With this header the client has to inflate the body, and the gzip test expects
                // the same parsed name as from a plain reply.
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TestSupport.resetShared runs both here and in tearDown, so whatever it clears is clear
        // at the start and end of each test.
        TestSupport.resetShared();
    }

    @After
    public void tearDown() {
        server.stop(0);
        TestSupport.resetShared();
    }

    /** A JSON task posting the given params; the parsed object lands in result. */
    static class EchoTask extends JsonHttpTask {
        final Map<String, Object> params;
        JSONObject result;

        EchoTask(Activity activity, String url, Map<String, Object> params) {
            super(activity, url, true);
            this.params = params;
        }

        @Override
        protected void addParams(Map<String, Object> retMap) {
            // The test's map becomes the request parameters: String values go out as form or query
            // fields and File values as multipart parts, as the tests below check.
            retMap.putAll(params);
        }

        @Override
        public void onJsonResponse(JSONObject jsonResult) {
            result = jsonResult;
        }
    }

    static class Callback extends BaseHttpCallback {
        Exception error;

        @Override
        public void onNetError(Exception e) {
            error = e;
            // Recording before calling super keeps BaseHttpCallback's own handling, so the tests
            // can check both the error and its UI.
            super.onNetError(e);
        }
    }

    @Test
    public void postsFormAndParsesJsonBehindLoadingDialog() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("a", "1");
        EchoTask task = new EchoTask(activity, base + "/ok", params);
        task.execute(new Callback());
        // The dialog is taken right after execute and before any reply, so the latest dialog is
        // the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());

        TestSupport.waitUntil(() -> task.result != null);
        assertEquals("shop", task.result.getString("name"));
        assertEquals("application/x-www-form-urlencoded", contentType);
        assertEquals("a=1", body);
        assertFalse(loading.isShowing());
    }

    @Test
    public void postsFileAsMultipart() throws Exception {
        File photo = new File(activity.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.ISO_8859_1));
        }
        // Registers jpg in Robolectric's MimeTypeMap so the part's Content-Type comes out as
        // image/jpeg.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        Map<String, Object> params = new HashMap<>();
        params.put("file", photo);
        EchoTask task = new EchoTask(activity, base + "/up", params);
        task.execute(new Callback());

        TestSupport.waitUntil(() -> task.result != null);
        assertEquals("multipart/form-data;boundary=*****", contentType);
        // The expected body pins the whole multipart layout: the fixed ***** boundary, CRLF line
        // ends, the file name taken from the File, and the closing boundary with its two trailing
        // dashes.
        assertEquals("--*****\r\nContent-Disposition: form-data; name=\"file\";filename=\"p.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n--*****--\r\n", body);
    }

    @Test
    public void multipartTextPartKeepsChinese() throws Exception {
        File photo = new File(activity.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.ISO_8859_1));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("file", photo);
        params.put("title", "小店");
        EchoTask task = new EchoTask(activity, base + "/up", params);
        task.execute(new Callback());

        TestSupport.waitUntil(() -> task.result != null);
        // title is what the UTF-8 bytes of the text look like after the server's ISO-8859-1
        // decoding, so the check passes only if the part is sent as UTF-8. contains keeps the
        // check independent of part order, which a HashMap does not fix.
        String title = new String("小店".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        assertTrue(body, body.contains("name=\"title\"\r\n\r\n" + title + "\r\n"));
    }

    @Test
    public void getSendsQueryAndTakesGzip() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("uin", "10001");
        EchoTask task = new EchoTask(activity, base + "/gz", params);
        // setUsePost(false) moves the params into the query string, which request records along
        // with the method.
        task.setUsePost(false);
        task.execute(new Callback());
        TestSupport.waitUntil(() -> task.result != null);
        assertEquals("GET /gz?uin=10001", request);
        assertEquals("shop", task.result.getString("name"));
    }

    @Test
    public void unreadableAnswerShowsSoftwareErrorDialog() {
        // Throwing from onJsonResponse makes handling of a well-formed reply fail, which the task
        // reports with a software error dialog.
        EchoTask task = new EchoTask(activity, base + "/ok", new HashMap<>()) {
            @Override
            public void onJsonResponse(JSONObject jsonResult) {
                throw new IllegalStateException("field missing");
            }
        };
        task.execute(new Callback());
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        assertEquals("软件出错", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertFalse(loading.isShowing());
    }

    @Test
    public void httpErrorAndBadJsonShowBannersAndNoNetworkOffersSettings() {
        Callback failed = new Callback();
        new EchoTask(activity, base + "/fail", new HashMap<>()).execute(failed);
        TestSupport.waitUntil(() -> failed.error != null);
        assertEquals(500, ((HttpCodeException) failed.error).getHttpCode());
        // Idling the main looper runs the posted UI work, so the banner is in the view tree before
        // bannerText looks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bannerText(activity).contains("code:500"));

        // The second task runs on a fresh activity, so its banner is looked for in a different
        // content view.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Callback bad = new Callback();
        new EchoTask(second, base + "/bad", new HashMap<>()).execute(bad);
        TestSupport.waitUntil(() -> bad.error != null);
        assertTrue(bad.error instanceof JSONException);
        // the second banner waits for the first to leave
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(bannerText(second).contains("code:json"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the task reports NoNetworkException and shows an alert dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Callback offline = new Callback();
        new EchoTask(activity, base + "/ok", new HashMap<>()).execute(offline);
        TestSupport.waitUntil(() -> offline.error != null);
        assertTrue(offline.error instanceof NoNetworkException);
        AppAlertDialog dialog = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("无法连接网络", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The positive button must open Wi-Fi settings and close the dialog; idle runs the click's
        // follow-up work first.
        dialog.getButton(AppAlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingLoadingDialogCancelsTask() {
        Callback callback = new Callback();
        EchoTask task = new EchoTask(activity, base + "/slow", new HashMap<>());
        task.execute(callback);
        // The dialog is cancelled while /slow is still sleeping; the toast confirms the cancel and
        // no JSON reaches result.
        ShadowDialog.getLatestDialog().cancel();
        TestSupport.waitUntil(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(task.isCancelled());
        assertEquals(null, task.result);
    }

    /** In the server's envelope a non-zero errCode wins over ret 0. */
    @Test
    public void errCodeOverridesRet() {
        String[] error = new String[1];
        // The empty saveCookies keeps cookie handling out of this test, and handleResponse fails
        // it if the envelope is taken as success.
        new WxdHttpTask(activity, base + "/errCode3", false) {
            @Override
            protected void saveCookies(Map<String, Object> cookies) {
            }

            @Override
            protected void handleResponse(JSONObject response) {
                throw new AssertionError("reported as success");
            }
        }.execute(new WxdErrorHandlingTask() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Code and message are joined into one string: errCode 3 with err "no" gives
                // "3no".
                error[0] = errorCode + errorMessage;
            }
        });
        TestSupport.waitUntil(() -> error[0] != null);
        assertEquals("3no", error[0]);
    }

    /** Text of the banner the crouton added over the activity's content, or "". */
    static String bannerText(Activity activity) {
        // Only the first TextView child of the content view counts as the banner; with none the
        // result is "" and the contains checks fail.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }
}
