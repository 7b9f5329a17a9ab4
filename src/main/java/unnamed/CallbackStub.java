package unnamed;

/** FragmentLifecycleCallbacks' default callback method, which does nothing. */
public final class CallbackStub {
    private CallbackStub() {
    }

    public static void invoke() {
    }
}
