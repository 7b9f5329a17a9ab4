/*
 * Callbacks for a tunnel service's start, stop, status changes, name and configuration bytes.
 */
package unnamed;

public interface ServiceCallback {
    void onStop();

    String getTunnelName();

    byte[] getConfigBytes();

    void onStart();

    void onStatusChanged(long time, String message);
}
