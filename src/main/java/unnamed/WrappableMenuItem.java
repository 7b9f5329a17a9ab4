package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/** A menu item that AbstractReceiverHolder wraps for the framework menus (AppCompat's SupportMenuItem). */
public interface WrappableMenuItem extends SupportMenuItem {
}
