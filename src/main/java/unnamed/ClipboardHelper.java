package unnamed;

/** The screens' shared default handle, one instance that screens take when they bind. */
public final class ClipboardHelper {
    public static final ClipboardHelper DEFAULT = new ClipboardHelper();

    private ClipboardHelper() {
    }
}
