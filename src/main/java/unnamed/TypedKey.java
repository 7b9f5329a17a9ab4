/*
 * Equal only to another TypedKey, after which BaseKey decides equality.
 */
package unnamed;

public final class TypedKey extends BaseKey {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypedKey) {
            return super.equals(other);
        } else {
            return false;
        }
    }
}
