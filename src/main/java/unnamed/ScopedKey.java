/*
 * Pairs a set of keys with an optional scope, using both for equality and hashing; EMPTY holds an
 * empty set and no scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedKey {
    public static final ScopedKey EMPTY = new ScopedKey(CollectionsKt.toSet(new ArrayList<>()), null);

    public final Set keys;
    public final KeyScope scope;

    public ScopedKey(Set keys, KeyScope scope) {
        this.keys = keys;
        this.scope = scope;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ScopedKey) {
            ScopedKey scopedKey = (ScopedKey) other;
            // Intrinsics.areEqual treats two null scopes as equal.
            return scopedKey.keys.equals(keys) && Intrinsics.areEqual(scopedKey.scope, scope);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null scope adds 0, so for EMPTY the empty set hashes to 0, giving (0 + 1517) * 41 =
        // 62197.
        return (keys.hashCode() + 1517) * 41 + (scope != null ? scope.hashCode() : 0);
    }
}
