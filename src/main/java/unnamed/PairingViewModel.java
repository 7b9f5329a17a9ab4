package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the pairing screen.
 */
public final class PairingViewModel extends ViewModel {
}
