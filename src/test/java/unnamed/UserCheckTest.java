/*
 * Writes a users file with two accounts, serves it through CheckUserServer, and stores the
 * server's URL and a username. It then calls the DtStartCheckUser interface and reads the message
 * from the latest dialog. The message fills in after the request returns, so `check` polls until
 * it has text. The tests cover a known user's fields, a name containing a space, and the failure
 * text for a name absent from the file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.CheckUserServer;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DtStartCheckUser: the check-user dialog shows the backend's account data, or the failure for an unknown user. */
@RunWith(RobolectricTestRunner.class)
public class UserCheckTest {

    /**
     * Each call gets its own data file, server and activity.
     */
    private static String check(String username) throws Exception {
        File data = File.createTempFile("users", ".json");
        data.deleteOnExit();
        // "ana maria" holds a space, which has to survive the trip through the URL path to the
        // server's lookup.
        Files.write(data.toPath(), ("{\"alice\":{\"username\":\"alice\",\"expiration_date\":\"31/01/2027\",\"expiration_days\":46,"
                + "\"count_connections\":1,\"limit_connections\":2},\"ana maria\":{\"username\":\"ana maria\",\"expiration_date\":\"01/02/2027\","
                + "\"expiration_days\":47,\"count_connections\":0,\"limit_connections\":1}}").getBytes(StandardCharsets.UTF_8));
        // Closing the server when `check` returns frees its socket for the next test.
        try (CheckUserServer server = new CheckUserServer(data)) {
            KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
            store.putString(UserCheck.URL_KEY, server.url());
            store.putString("USERNAME", username);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WebView page = activity.findViewById(R.id.supportWebView);
            ((CheckUserHandler) shadowOf(page).getJavascriptInterface("DtStartCheckUser")).execute();
            // Lets the interface's posted work open the dialog.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The message is the second child of the first view in the dialog's content.
            TextView message = (TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            // Polls up to 250 times at 20 ms, about five seconds, for the response to fill the
            // text.
            for (int i = 0; i < 250 && message.getText().length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(dialog.isShowing());
            return message.getText().toString();
        }
    }

    @Test
    public void aKnownUserSeesExpiryAndDaysLeft() throws Exception {
        String text = check("alice");
        // "1|2" is alice's count_connections and limit_connections.
        assertTrue(text, text.contains("alice") && text.contains("31/01/2027") && text.contains("46") && text.contains("1|2"));
    }

    @Test
    public void aUserNameWithASpaceIsFound() throws Exception {
        String text = check("ana maria");
        assertTrue(text, text.contains("ana maria") && text.contains("01/02/2027"));
    }

    @Test
    public void anUnknownUserSeesTheFailureMessage() throws Exception {
        // "bob" is not in the file, so the server answers 404 and the dialog shows exactly the
        // failure text.
        assertEquals("Falha ao verificar usuario", check("bob"));
    }
}
