/*
 * An immutable pair of a refresh bundle and a flag telling whether a refresh happened, compared by
 * value.
 */
package unnamed;

public final class RefreshResult {
    public final RefreshBundle bundle;
    public final boolean didRefresh;

    public RefreshResult(RefreshBundle bundle, boolean didRefresh) {
        this.bundle = bundle;
        this.didRefresh = didRefresh;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshResult)) {
            return false;
        }
        RefreshResult refreshResult = (RefreshResult) obj;
        // Both fields must match; bundle is dereferenced, so it must be non-null here.
        return this.bundle.equals(refreshResult.bundle) && this.didRefresh == refreshResult.didRefresh;
    }

    public final int hashCode() {
        // Equals bundle.hashCode() * 31 plus Boolean.hashCode, which is 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.didRefresh) + (this.bundle.hashCode() * 31);
    }

    public final String toString() {
        return "Result(bundle=" + this.bundle + ", didRefresh=" + this.didRefresh + ")";
    }
}
