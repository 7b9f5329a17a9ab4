package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import kotlin.jvm.functions.Function2;

/**
 * The app's IPC: signal envelopes sent as broadcasts limited to this package (action
 * PACKAGE.IPC, extras "signal" and "content"). The first registration in a process also starts
 * the answering side, which replies to each RegisterClient with the Xray core's connection state
 * and sends each change of that state.
 */
public final class InteractiveIpcBroadcaster {
    private static BroadcastReceiver server;

    private InteractiveIpcBroadcaster() {
    }

    /** Hands each envelope received to handler (with the receiving context) until the returned session is released. */
    public static AutoReleaser register(Context context, Function2<Object, Object, Object> handler) {
        Context app = context.getApplicationContext();
        synchronized (InteractiveIpcBroadcaster.class) {
            if (server == null) {
                server = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context received, Intent intent) {
                        if (envelopeOf(intent).signal == AppGlobals.RegisterClient) {
                            ConnectionState state = XrayCoreManager.stateHolder.currentState();
                            broadcast(received, new SignalEnvelope(AppGlobals.ConnectionStateChanged, state.value));
                        }
                    }
                };
                listen(app, server);
                // Each later state change reaches the listeners too.
                XrayCoreManager.stateHolder.stateListener =
                        state -> broadcast(app, new SignalEnvelope(AppGlobals.ConnectionStateChanged, state.value));
            }
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                SignalEnvelope envelope = envelopeOf(intent);
                if (envelope.signal != null) {
                    handler.invoke(envelope, received);
                }
            }
        };
        listen(app, receiver);
        return new AutoReleaser(new BranchLambda(9, app, receiver));
    }

    /** Sends the envelope to every listener in the app. */
    public static void broadcast(Context context, SignalEnvelope envelope) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(pkg + ".IPC").setPackage(pkg)
                .putExtra("signal", envelope.signal.signal).putExtra("content", envelope.content));
    }

    private static SignalEnvelope envelopeOf(Intent intent) {
        String content = intent.getStringExtra("content");
        return new SignalEnvelope(AppGlobals.signalNamed(intent.getStringExtra("signal")), content == null ? "" : content);
    }

    private static void listen(Context context, BroadcastReceiver receiver) {
        listen(context, receiver, context.getPackageName() + ".IPC");
    }

    /** Registers receiver for the action's broadcasts, which the app limits to its own package. */
    static void listen(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // The broadcasts are limited to this package, so the receivers need not be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
