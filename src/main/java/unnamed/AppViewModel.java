/*
 * Holds one SignalEvent per locality, zoom and region-level state so the screen can observe each
 * separately; as a ViewModel, the instance and its events outlive configuration changes such as
 * rotation.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** View model whose events report the locality, zoom and region level states. */
public final class AppViewModel extends ViewModel {
    /**
     * The locality events split the current locality by source or status: fixed, named, scheduled,
     * never scheduled, online, offline, without internet or manual.
     */
    public final SignalEvent fixedLocalityEvent = new SignalEvent();
    public final SignalEvent namedLocalityEvent = new SignalEvent();
    public final SignalEvent scheduledLocalityEvent = new SignalEvent();
    public final SignalEvent neverScheduledLocalityEvent = new SignalEvent();
    public final SignalEvent onlineLocalityEvent = new SignalEvent();
    public final SignalEvent offlineLocalityEvent = new SignalEvent();
    public final SignalEvent noInternetLocalityEvent = new SignalEvent();
    public final SignalEvent manualLocalityEvent = new SignalEvent();
    public final SignalEvent zoomLevelEvent = new SignalEvent();
    public final SignalEvent zoomOverBrazilEvent = new SignalEvent();
    public final SignalEvent regionZoomEvent = new SignalEvent();
    public final SignalEvent unknownLocalityEvent = new SignalEvent();
    /**
     * One event for each region level: Brazil, state, city, ISP, carrier and signal.
     */
    public final SignalEvent brazilLevelEvent = new SignalEvent();
    public final SignalEvent stateLevelEvent = new SignalEvent();
    public final SignalEvent cityLevelEvent = new SignalEvent();
    public final SignalEvent ispLevelEvent = new SignalEvent();
    public final SignalEvent carrierLevelEvent = new SignalEvent();
    public final SignalEvent signalLevelEvent = new SignalEvent();
}
