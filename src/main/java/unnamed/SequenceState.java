package unnamed;

/** A role object of the sequencer holder, tagged by kind. */
public final class SequenceState {
    public final int kind;

    public SequenceState(int kind) {
        this.kind = kind;
    }
}
