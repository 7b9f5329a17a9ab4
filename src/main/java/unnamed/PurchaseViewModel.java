package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the purchase screen.
 */
public final class PurchaseViewModel extends ViewModel {
}
