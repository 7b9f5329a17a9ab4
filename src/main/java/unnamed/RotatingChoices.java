package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Regex;

/**
 * Rotating choice tags: options separated by ';', and the position reached for each tag text.
 */
public final class RotatingChoices {
    public static final Regex separator = new Regex(";");
    public static final ConcurrentHashMap counters = new ConcurrentHashMap();

    private RotatingChoices() {
    }
}
