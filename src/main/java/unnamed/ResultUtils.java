package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/** Work deferred along a lifecycle; an instance keeps the Xray core's last server across restarts. */
public final class ResultUtils {
    private final SharedPreferences prefs;

    public ResultUtils() {
        this.prefs = AppGlobals.resolve(Context.class).getSharedPreferences("xray_state", Context.MODE_PRIVATE);
    }

    /** Keeps the name of the server the core runs and the state the connection had then. */
    public void persistServerName(String name, String stateName, ConnectionState state) {
        prefs.edit()
                .putString("server_name", name)
                .putString("server_state", stateName)
                .putBoolean("connected", state == ConnectionState.Connected)
                .apply();
    }

    /** Forgets the server; with keepState the last state stays stored. */
    public void clearServerName(boolean keepState) {
        SharedPreferences.Editor editor = prefs.edit().remove("server_name");
        if (!keepState) {
            editor.remove("server_state").remove("connected");
        }
        editor.apply();
    }

    /**
     * Runs the action once with the owner, the first time the owner is resumed (at once if it
     * is already).
     */
    public static void schedule(LifecycleOwner owner, Function1<Object, ?> action) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.getLifecycle().removeObserver(this);
                    action.invoke(source);
                }
            }
        });
    }
}
