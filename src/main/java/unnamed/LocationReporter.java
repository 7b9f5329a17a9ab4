package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Sends the device's location to the app's backend at the location-report setting: the newest fix
 * that Android's LocationManager knows, or else the first one it gets. It also holds what the
 * location handler's rules read: the store (through the main view model), the clock and the
 * minimum interval between two reports.
 */
public final class LocationReporter {
    /** The setting (KeyValueStore) that names the backend address that location reports are posted to. */
    public static final String URL_KEY = "location_report_url";
    /** The least time between two reports (or two askings of the permission): a day. */
    public static final long MIN_INTERVAL = TimeUnit.DAYS.toMillis(1);

    public final AppComponent storeHolder;
    public final WallClock clock;
    public final long minInterval;
    private final TaskLoader loader = new TaskLoader();

    public LocationReporter(AppComponent storeHolder, WallClock clock, long minInterval) {
        this.storeHolder = storeHolder;
        this.clock = clock;
        this.minInterval = minInterval;
    }

    /** The time now, in milliseconds since the epoch. */
    public interface WallClock {
        long now();
    }

    /** Reports the location; the location permission must be held. */
    public void report(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest != null) {
            send(newest);
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            Log.d("LOCATION", "No location provider enabled");
            return;
        }
        // No fix is known yet: the first one the provider gives is sent.
        manager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                send(location);
            }

            // Before API 30 these have no default body.
            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String name) {
            }

            @Override
            public void onProviderDisabled(String name) {
            }
        }, Looper.getMainLooper());
    }

    /** Posts the fix, with the device and the user it belongs to, off the main thread. */
    private void send(Location location) {
        KeyValueStore store = storeHolder.store;
        String url = store.getString(URL_KEY, "");
        String body;
        try {
            body = new JSONObject()
                    .put("device_id", DeviceInfo.deviceId == null ? "" : DeviceInfo.deviceId)
                    .put("username", store.getString("USERNAME", ""))
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", (double) location.getAccuracy())
                    .put("time", location.getTime())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        loader.run(() -> {
            try {
                BackendTokenApi.post(url, body.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return null;
        }, result -> {
            Log.d("LOCATION", "Location sent to server");
            return Unit.INSTANCE;
        }, error -> {
            Log.w("LOCATION", "Sending the location failed", (Throwable) error);
            return Unit.INSTANCE;
        }, () -> null);
    }
}
