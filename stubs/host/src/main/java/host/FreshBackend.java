// A test's own backend stand-in, started from the seed before each test and stopped after it, so
// that what one test buys or changes reaches no other. The app is pointed at it while it runs.
package host;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class FreshBackend extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    /** Calls one of the server's endpoints as a client would, for a test's set-up or check. */
    public JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
