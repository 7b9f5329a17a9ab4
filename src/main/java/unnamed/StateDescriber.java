package unnamed;

/** Describes a State as text. */
public final class StateDescriber {
    private StateDescriber() {
    }

    public static String describe(State state) {
        return state.toString();
    }
}
