package com.dnstt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import unnamed.AppGlobals;
import unnamed.ComponentRegistry;
import unnamed.ConnectionState;
import unnamed.LogStore;
import unnamed.ProcessHolder;
import unnamed.VpnControl;
import unnamed.XrayCoreManager;

/** The DNSTT mode with the stand-in client (stubs/dnstt/dnstt-client) installed as the app's libdnstt.so. */
@RunWith(RobolectricTestRunner.class)
public class DnsttServiceTest {
    @Test
    public void clientSessionConnectsOnceAndItsEndStopsTheVpn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File libs = Files.createTempDirectory("lib").toFile();
        app.getApplicationInfo().nativeLibraryDir = libs.getPath();
        File client = new File(libs, "libdnstt.so");
        Files.copy(Paths.get("stubs/dnstt/dnstt-client"), client.toPath());
        assertTrue(client.setExecutable(true));
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int localPort;
        try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
            localPort = free.getLocalPort();
        }
        JSONObject json = new JSONObject().put("resolver", loopback.getHostAddress() + ":53")
                .put("pubkey", "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff")
                .put("domain", "t.example.com").put("localPort", localPort);
        VpnControl vpn = AppGlobals.resolve(VpnControl.class);
        vpn.select(new ComponentRegistry("DNSTT run", null, "DNSTT", "", json.toString()));
        vpn.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<DnsttService> controller = Robolectric.buildService(DnsttService.class, started).create().startCommand(0, 1);

        await(() -> XrayCoreManager.stateHolder.currentState() == ConnectionState.Connected);
        assertTrue(LogStore.APP.text().contains("listening on " + loopback.getHostAddress() + ":" + localPort));
        ProcessHolder running = DnsttService.activeProcess.get();
        assertTrue(running.process.isAlive());
        // The client is ended from outside (as by a signal) while the VPN is active.
        running.process.toHandle().destroy();
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        String log = LogStore.APP.text();
        assertEquals(1, log.split("DNSTT connected", -1).length - 1);
        assertTrue(log, log.contains("DNSTT process stopped unexpectedly with status"));
        assertEquals(ConnectionState.Disconnected, XrayCoreManager.stateHolder.currentState());
        controller.destroy();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
