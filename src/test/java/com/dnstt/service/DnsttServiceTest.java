/*
 * Runs DnsttService end to end, with an executable copied from stubs/dnstt/dnstt-client into a
 * temporary native library directory as libdnstt.so. The backend rule serves a single DNSTT config
 * item with id 3; the activity picks it, the VPN toggle is clicked and consent granted, and the
 * service is built from the intent the activity started. The test waits for Connected, checks the
 * listen log line and the live process, then destroys the process from outside and expects the
 * service to stop itself, log exactly one connect plus an unexpected stop, return to Disconnected
 * and close the VPN.
 */
package com.dnstt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.xray.service.XrayVpnToggleTest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import unnamed.AppGlobals;
import unnamed.ConnectionState;
import unnamed.KeyValueStore;
import unnamed.LogStore;
import unnamed.ProcessHolder;
import unnamed.ServedBackend;
import unnamed.XrayCoreManager;

/** The DNSTT mode with the stand-in client (stubs/dnstt/dnstt-client) installed as the app's libdnstt.so. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = XrayVpnToggleTest.ShadowVpnBuilder.class)
public class DnsttServiceTest {
    /**
     * Serves the configs and app config given below to the app under test.
     */
    @Rule
    public final ServedBackend backend = new ServedBackend();

    @Test
    public void clientSessionConnectsOnceAndItsEndStopsTheVpn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh directory each run, since Files.copy throws when the target file already exists.
        File libs = Files.createTempDirectory("lib").toFile();
        app.getApplicationInfo().nativeLibraryDir = libs.getPath();
        File client = new File(libs, "libdnstt.so");
        Files.copy(Paths.get("stubs/dnstt/dnstt-client"), client.toPath());
        // The service must be able to run the copied file, so the permission change has to
        // succeed.
        assertTrue(client.setExecutable(true));
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int localPort;
        // Port 0 finds a free loopback port; the socket closes before the item hands that port to
        // the client as localPort.
        try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
            localPort = free.getLocalPort();
        }
        JSONObject item = new JSONObject().put("id", 3).put("name", "DNSTT run").put("mode", "DNSTT").put("sorter", 0)
                .put("resolver", loopback.getHostAddress() + ":53")
                .put("pubkey", "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff")
                .put("domain", "t.example.com").put("localPort", localPort);
        // The item is the only entry of category 1 in a version 1 config.
        backend.configs("{\"version\":1,\"categories\":[{\"id\":1,\"name\":\"DNS\",\"sorter\":0,\"items\":[" + item + "]}]}");
        backend.appConfig("{\"APP_PING_SERVICE_ENABLED\":false}"); // no ping to the code's outside URL
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = ServedBackend.startAndPick(3);
        // Waits until the stored flag reads false, so the app config is applied before the toggle
        // is clicked.
        ServedBackend.await(() -> !AppGlobals.resolve(KeyValueStore.class).getBoolean("APP_PING_SERVICE_ENABLED", true));
        activity.findViewById(R.id.vpnToggleButton).performClick();
        XrayVpnToggleTest.grantVpnConsent(activity);
        // Robolectric records started services without running them, so the service is built here
        // from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<DnsttService> controller = Robolectric.buildService(DnsttService.class, started).create().startCommand(0, 1);

        await(() -> XrayCoreManager.stateHolder.currentState() == ConnectionState.Connected);
        // The client's log must name the loopback host and the chosen port.
        assertTrue(LogStore.APP.text().contains("listening on " + loopback.getHostAddress() + ":" + localPort));
        ProcessHolder running = DnsttService.activeProcess.get();
        assertTrue(running.process.isAlive());
        XrayVpnToggleTest.assertConnectedAsVpn("DNSTT run");
        // The client is ended from outside (as by a signal) while the VPN is active.
        running.process.toHandle().destroy();
        // isStoppedBySelf turns true once the service has called stopSelf.
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        String log = LogStore.APP.text();
        // split with limit -1 keeps trailing empty parts, so parts minus one counts occurrences;
        // exactly one "DNSTT connected" means no reconnect after the process died.
        assertEquals(1, log.split("DNSTT connected", -1).length - 1);
        assertTrue(log, log.contains("DNSTT process stopped unexpectedly with status"));
        assertEquals(ConnectionState.Disconnected, XrayCoreManager.stateHolder.currentState());
        assertFalse(XrayVpnToggleTest.ShadowVpnBuilder.open);
        controller.destroy();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and fails with "timed out" after 20 s.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
