package unnamed;

/** The result of one try at the SSH connection (ConnectionManager.attempt): 0 connected, else down. */
public class Outcome {
    public final int code;

    public Outcome(int code) {
        this.code = code;
    }

    /** The code, boxed. */
    public Object awaitCode() {
        return code;
    }
}
