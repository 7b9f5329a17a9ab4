/*
 * Two checks on a launched MainActivity. The first checks that the manifest's Application is
 * DtApplication, that the main screen's key views exist with text inputs where expected, and that
 * the toggle shows the connect label. The second checks that the notification permission request
 * is started at the first launch in a test and not at the second.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.matrix.pro.R;
import com.quatanix.DtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DtApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int id : new int[] {R.id.connectionCard, R.id.vpnStatusCard, R.id.selectedConfigContainer,
                R.id.logActionButton, R.id.menuActionButton, R.id.pageActionButton, R.id.updateActionButton}) {
            // The view's resource entry name is the failure message, so a missing view is named in
            // the report.
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
        for (int id : new int[] {R.id.usernameInput, R.id.passwordInput, R.id.uuidInput}) {
            assertTrue(activity.findViewById(id) instanceof EditText);
        }
        // At launch the VPN toggle shows the main_connect string.
        assertEquals(activity.getString(R.string.main_connect),
                ((TextView) activity.findViewById(R.id.vpnToggleButton)).getText().toString());
    }

    @Test
    public void onlyTheFirstStartAsksToPostNotifications() {
        // Unlike the other test classes, no notification permission is granted here, so the first
        // launch asks for it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        // This action is what Activity.requestPermissions starts, so it shows the first launch
        // asked for a permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.getNextStartedActivity().getAction());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second launch in the same test starts nothing at all.
        assertNull(app.getNextStartedActivity());
    }
}
