/*
 * Lets tests call a WebView's JavaScript interfaces the way a loaded page would. `js` looks up the
 * object registered under a name, picks a public @JavascriptInterface method with the given name
 * and argument count, and invokes it on a new thread, as WebView calls such interfaces off the UI
 * thread. It then idles the main looper so any UI work the call posted has run before the result
 * is returned.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/** Calls the page's JavaScript interfaces (the Dt* names on a WebView) as a page does. */
public final class PageCalls {
    /**
     * Only static helpers; not instantiated.
     */
    private PageCalls() {
    }

    /** Calls the interface's method from another thread, then lets the UI thread run. */
    public static Object js(WebView page, String name, String method, Object... args) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface(name);
        assertNotNull(name, bridge);
        Method target = null;
        // Argument types are not checked. If several methods match, the last one in `getMethods`
        // order is used, and a type mismatch shows up as the AssertionError below.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                target = m;
            }
        }
        assertNotNull(name + "." + method, target);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Method call = target;
        Thread thread = new Thread(() -> {
            try {
                result.set(call.invoke(bridge, args));
            } catch (Throwable e) {
                error.set(e);
            }
        });
        thread.start();
        // Stops waiting after ten seconds; a call still running then leaves the result at null.
        thread.join(10000);
        if (error.get() != null) {
            // Any failure of the call, including an exception thrown inside the interface method,
            // fails the test under the interface and method name.
            throw new AssertionError(name + "." + method, error.get());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }
}
