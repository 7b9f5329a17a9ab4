/*
 * Enumerates three UI actions: logger, menu and rewarded ad display.
 */
package unnamed;

public enum UiAction {
    ShowLogger,
    ShowMenu,
    ShowAdsRewarded,
}
