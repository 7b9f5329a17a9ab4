/*
 * Re-exports ClipboardHelper's DEFAULT value as a constant of this abstract class.
 */
package unnamed;

public abstract class Defaults {
    public static final ClipboardHelper DEFAULT = ClipboardHelper.DEFAULT;
}
