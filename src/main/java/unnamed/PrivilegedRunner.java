/*
 * A PrivilegedExceptionAction whose run returns PrivilegedLookup.obtain(), letting its
 * IllegalAccessException pass through.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedRunner implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return PrivilegedLookup.obtain();
    }
}
