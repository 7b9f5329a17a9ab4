package unnamed;

import com.xray.config.XrayProfile;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The Xray core's connection state (a ConnectionSnapshot swapped whole) and the two threads that
 * work for it, the connect thread and the restart thread, each registered while it runs.
 */
public final class ThreadHolder {
    public final AtomicReference<ConnectionSnapshot> state =
            new AtomicReference<>(new ConnectionSnapshot(null, null, ConnectionState.Disconnected, false, false));
    public final AtomicReference<Thread> connectThread = new AtomicReference<>();
    public final AtomicReference<Thread> restartThread = new AtomicReference<>();

    /** Told each state set through updateState (the app's IPC publishes it); null while none listens. */
    public volatile Consumer<ConnectionState> stateListener;

    /** Sets the connection state and keeps the rest of the snapshot. */
    public void updateState(ConnectionState connectionState) {
        state.updateAndGet(new StateUpdater(2, connectionState));
        Consumer<ConnectionState> listener = stateListener;
        if (listener != null) {
            listener.accept(connectionState);
        }
    }

    /** The config that a mode run by its own service (SSH, DNSTT) runs, which currentConnection gives; null once it ends. */
    public void runSession(ComponentRegistry config) {
        SessionHandle session = config == null ? null
                : new SessionHandle(new XrayProfile(config.name, config.address, config.type, config.uuid, config.xrayConfig), null, null);
        state.updateAndGet(snapshot -> ConnectionSnapshot.copy(snapshot, session, session, null, false, false, 28));
    }

    public ConnectionState currentState() {
        return state.get().connectionState;
    }

    /** The profile the core is to run (the snapshot's pending session), or null. */
    public SessionHandle currentProfile() {
        return state.get().pendingSession;
    }

    /** The session the core runs (the snapshot's active one), else the one it is to run, or null. */
    public SessionHandle currentConnection() {
        ConnectionSnapshot snapshot = state.get();
        return snapshot.activeSession != null ? snapshot.activeSession : snapshot.pendingSession;
    }

    /** Registers thread as the restart thread; a different one registered before is interrupted. */
    public void replaceRestartThread(Thread thread) {
        Thread previous = restartThread.getAndSet(thread);
        if (previous != null && previous != thread) {
            previous.interrupt();
        }
    }

    /** Clears the restart thread only while it still is thread, so a newer one stays. */
    public void clearRestartThread(Thread thread) {
        while (!restartThread.compareAndSet(thread, null) && restartThread.get() == thread) {
        }
    }
}
