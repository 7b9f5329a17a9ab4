/*
 * Defines three shared constants, ONE, TWO and THREE, each with an empty label and its own integer
 * argument, which the constructor uses without storing it.
 */
package unnamed;

public final class ValueCode implements ParameterSet {
    public static final ValueCode ONE = new ValueCode("", 17669);
    public static final ValueCode TWO = new ValueCode("", 35851);
    public static final ValueCode THREE = new ValueCode("", 57637);

    public final String label;

    /**
     * An init of 0 makes the division below throw ArithmeticException, so the constructor never
     * completes.
     */
    public ValueCode(String label, int init) {
        this.label = label;
        // Result is not kept
        int ratio = (1 << 24) / init;
    }
}
