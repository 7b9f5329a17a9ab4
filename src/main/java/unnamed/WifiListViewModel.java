package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the Wi-Fi list screen.
 */
public final class WifiListViewModel extends ViewModel {
}
