package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's token client: registers a device's messaging token with the backend that the token
 * setting names, as a JSON POST ({"deviceId", "token"}) to its /token path. Without that setting,
 * or when the backend answers anything but 2xx, the call fails as an unreachable backend would.
 */
public final class BackendTokenApi implements TokenApi {
    /** The setting (KeyValueStore) that names the token backend. */
    public static final String URL_KEY = "token_api_url";

    private final KeyValueStore store;

    public BackendTokenApi(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public void registerToken(String deviceId, String token) throws IOException {
        String base = store.getString(URL_KEY, "");
        if (base.isEmpty()) {
            throw new IOException("No token backend set (" + URL_KEY + ")");
        }
        byte[] body;
        try {
            body = new JSONObject().put("deviceId", deviceId == null ? "" : deviceId).put("token", token).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        post(StringUtils.trimEnd(base, '/') + "/token", body);
    }

    /** POSTs a JSON body to the backend; an answer other than 2xx fails. */
    static void post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setFixedLengthStreamingMode(body.length);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("The backend answered HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
