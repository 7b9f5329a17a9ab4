/*
 * Holds two untyped fields whose meaning depends on the constructor used. A Context with a Class
 * serves createFactory, and a Context with a lazily built MenuItemMap serves wrapMenuItem. A
 * ContextOwner in holder, with a ReceiverProxy kept in context, serves register and unregister.
 * register always drops any earlier receiver before registering again, so repeated calls do not
 * stack registrations. Subclasses supply the intent filter, a request code and the event callback.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;

public abstract class AbstractReceiverHolder implements ReceiverRegistrar {
    /**
     * Either the Context given to a constructor or, on the register path, the ReceiverProxy now
     * registered; unregister sets it back to null.
     */
    public Object context;
    /**
     * A ContextOwner, a MenuItemMap cache or a Class, depending on the constructor and on which
     * methods are used.
     */
    public Object holder;

    public AbstractReceiverHolder(Context context) {
        this.context = context;
    }

    public AbstractReceiverHolder(ContextOwner owner) {
        this.holder = owner;
    }

    public abstract IntentFilter buildIntentFilter();

    public abstract int getRequestCode();

    public void register() {
        // Unregistering first means a second register call replaces the earlier receiver instead
        // of adding another.
        unregister();
        IntentFilter buildIntentFilter = buildIntentFilter();
        // With no actions nothing is registered, and the earlier receiver has already been removed
        // above.
        if (buildIntentFilter.countActions() == 0) {
            return;
        }
        // After the unregister above this field is null, so a fresh proxy wrapping this holder is
        // made on each registration.
        if (((ReceiverProxy) this.context) == null) {
            this.context = new ReceiverProxy(1, this);
        }
        ((ContextOwner) this.holder).context.registerReceiver((ReceiverProxy) this.context, buildIntentFilter);
    }

    public void unregister() {
        ReceiverProxy receiver = (ReceiverProxy) this.context;
        if (receiver != null) {
            // Android throws IllegalArgumentException when the receiver is not registered; it is
            // ignored so the field is still cleared below.
            try {
                ((ContextOwner) this.holder).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }
            this.context = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof WrappableMenuItem)) {
            return menuItem;
        }
        WrappableMenuItem wrappable = (WrappableMenuItem) menuItem;
        // The map is created on first use and keeps one wrapper per wrappable item, so asking
        // again for the same item returns the same wrapper.
        if ((MenuItemMap) this.holder == null) {
            this.holder = new MenuItemMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((MenuItemMap) this.holder).get(wrappable);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.context, wrappable);
            ((MenuItemMap) this.holder).put(wrappable, menuItem2);
        }
        return menuItem2;
    }

    @Override
    public LoaderFactory createFactory(Transaction transaction) {
        // Looks up the transaction's File and Uri loaders for the class stored in holder, then
        // passes both loaders and that class to the factory.
        return new FileUriLoaderFactory((Context) this.context, transaction.getLoader(File.class, (Class) this.holder), transaction.getLoader(Uri.class, (Class) this.holder), (Class) this.holder);
    }

    public abstract void onEvent();

    public AbstractReceiverHolder(Context context, Class cls) {
        this.context = context;
        this.holder = cls;
    }
}
