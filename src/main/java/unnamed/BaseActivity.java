package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The app's activity base: an AppCompat activity that is also the host of its presenters. */
public abstract class BaseActivity extends AppCompatActivity implements ExecutorHost {
    /** Makes the toolbar this activity's app bar. */
    public final void setAppBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Shows the dialog fragment of that class under the tag, unless one is already shown or the
     * state is saved (a dialog shown then would be lost).
     */
    public final void showDialogFragment(String className, String tag) {
        FragmentManager fragments = getSupportFragmentManager();
        if (fragments.findFragmentByTag(tag) != null || fragments.isStateSaved()) {
            return;
        }
        DialogFragment dialog = (DialogFragment) fragments.getFragmentFactory().instantiate(getClassLoader(), className);
        dialog.show(fragments, tag);
    }

    /** The app bar set by setAppBar, or null without one. */
    public final AppBar getAppBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null ? new AppBar(actionBar) : null;
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
