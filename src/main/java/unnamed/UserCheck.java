package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The user check that DtStartCheckUser requests: shows the check-user dialog (ActionDispatcher
 * case 4), asks the backend at the check-user setting for the typed user and shows the answer.
 */
public final class UserCheck {
    /** The setting (KeyValueStore) that names the check-user backend. */
    public static final String URL_KEY = "check_user_url";

    private UserCheck() {
    }

    /** Runs a check for each request of the app's view model while the activity lives, if the dialog is enabled. */
    public static void observe(Activity activity, AppComponent app) {
        app.checkUserRequests.observe((LifecycleOwner) activity, time -> {
            if (time != null) {
                app.checkUserRequests.setValue(null);
                if (app.store.getBoolean("APP_CHECKUSER_DIALOG_ENABLED", true)) {
                    run(activity, app.store);
                }
            }
        });
    }

    private static void run(Activity activity, KeyValueStore store) {
        ActionDispatcher show = new ActionDispatcher(1, new BrazilAdapter(new CheckUserDialog(activity)), BrazilAdapter.class, "show", "show(Lunnamed/CheckUserState;)V", 0, 4);
        show.invoke(FootballUi.INSTANCE);
        new TaskLoader().run(() -> {
            try {
                return fetch(store);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }, show, error -> show.invoke(new CheckUserFailure(String.valueOf(((Throwable) error).getMessage()))), () -> null);
    }

    /** The backend's answer for the stored username: its account, or a result without one when it does not know the user. */
    private static CheckUserResult fetch(KeyValueStore store) throws IOException {
        String device = DeviceInfo.deviceId == null ? "" : DeviceInfo.deviceId;
        URL url = new URL(CheckUrlBuilder.buildCheckUrl(store.getString(URL_KEY, ""), store.getString("USERNAME", ""), device));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new CheckUserResult(null);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject user = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            return new CheckUserResult(new CheckUserInfo(user.getString("username"), user.getString("expiration_date"),
                    user.getInt("expiration_days"), user.getInt("count_connections"), user.getInt("limit_connections")));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
