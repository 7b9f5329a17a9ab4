package unnamed;

import androidx.appcompat.app.ActionBar;

/** An activity's app bar, handed on to the AppCompat support ActionBar. */
public final class AppBar {
    public final ActionBar actionBar;

    public AppBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the up arrow on the bar's home button. */
    public void setHomeAsUp(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Shows the home button, where the up arrow sits. */
    public void applyOptions() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
