/*
 * Sends DataRequest GETs to a StubServer whose address is put in the ServerRedirect system
 * property, and writes each OKCallback call into answers as text. get() clears answers, sends the
 * request and idles the main looper every 5 ms until a callback arrives or ten seconds pass. A
 * request that is never answered therefore returns an empty string instead of hanging. The cases
 * are data, no data, a server error message, a stopped server and a body that is not JSON.
 */
package com.welriren.mylib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.ServerRedirect;
import com.welriren.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The old request layer: DataRequest hands data, no data and errors to its OKCallback by tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataRequestTest {

    private static final String URL = "http://api.service.example/apiPregOld/code/getcodebykind";
    private StubServer server;
    private final StringBuilder answers = new StringBuilder();

    private final OKCallback callback = new OKCallback() {
        @Override
        public void onDataChanged(String tag, Object data) {
            try {
                // Data must be a JSON string with a value array. Only its length is kept, and a
                // parse failure is written in its place so the assertion shows it.
                answers.append(tag).append(" data ").append(new JSONObject((String) data).getJSONArray("value").length());
            } catch (Exception e) {
                answers.append(e);
            }
        }

        @Override
        public void onError(String tag, String msg) {
            answers.append(tag).append(" error ").append(msg);
        }

        @Override
        public void onNoData(String tag, String msg) {
            answers.append(tag).append(" nodata");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty(ServerRedirect.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before stopping so no later test is sent to the stopped server.
        System.clearProperty(ServerRedirect.PROPERTY);
        server.stop();
    }

    private String get(String tag, String kind) throws InterruptedException {
        answers.setLength(0);
        DataRequest request = new DataRequest(BaseApplication.getInstance(), tag);
        request.setOKListener(callback);
        Map<String, Object> params = new HashMap<>();
        if (kind != null) {
            params.put("codeKind", kind);
        }
        request.sendGETRequest(URL, params);
        long end = System.currentTimeMillis() + 10_000;
        while (answers.length() == 0 && System.currentTimeMillis() < end) {
            // The callback is delivered through the main looper, so the looper must be idled while
            // waiting.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return answers.toString();
    }

    @Test
    public void dataNoDataAndErrorsReachTheCallback() throws Exception {
        assertEquals("获取民族列表 data 7", get("获取民族列表", "NATION"));
        assertEquals("获取宗教列表 nodata", get("获取宗教列表", "UNKNOWN"));
        // Without codeKind the server answers with an error, whose message reaches onError.
        assertEquals("获取列表 error 缺少代码类型", get("获取列表", null));
        server.stop();
        // With the server stopped the message depends on the connection failure, so only the
        // prefix is checked.
        assertTrue(get("获取民族列表", "NATION").startsWith("获取民族列表 error "));
    }

    @Test
    public void aBodyThatIsNotJsonGivesAnError() {
        DataRequest request = new DataRequest(BaseApplication.getInstance(), "获取民族列表");
        request.setOKListener(callback);
        // The body is handed over directly, so the callback runs at once without idling the
        // looper.
        request.disposeResponseBody("<html>502 Bad Gateway</html>");
        assertEquals("获取民族列表 error 服务器异常", answers.toString());
    }
}
