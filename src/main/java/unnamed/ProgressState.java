package unnamed;

/** The phase a timed search is in: 0 idle, 3 searching. */
public final class ProgressState {
    public int phase;
}
