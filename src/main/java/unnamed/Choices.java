/*
 * Returns the element at a SecureRandom index in [0, size); an empty list makes nextInt(0) throw
 * IllegalArgumentException.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.List;

/**
 * Picks one option at random.
 */
public final class Choices {
    private static final SecureRandom random = new SecureRandom();

    private Choices() {
    }

    public static Object pickOne(List<?> options) {
        return options.get(random.nextInt(options.size()));
    }
}
