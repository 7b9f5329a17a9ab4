package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;

/** One side of a widget (solver ConstraintAnchor): its owner, type, target and margin. */
public class Anchor {
    public final Widget owner;
    public final ConstraintAnchor.Type type;
    public Anchor target;
    public int margin;

    public Anchor(Widget owner, ConstraintAnchor.Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int margin() {
        return margin;
    }
}
