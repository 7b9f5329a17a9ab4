package unnamed;

/** Failures for states the code never expects to reach. */
public final class Fail {
    private Fail() {
    }

    /** A branch that no value can take, as Kotlin's NoWhenBranchMatchedException. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
