package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the plan screen.
 */
public final class PlanViewModel extends ViewModel {
}
