package unnamed;

/** The size node of an axis (solver DimensionDependency), with the wrap-content size. */
public class DimensionNode extends AnchorNode {
    public int wrapValue;

    public DimensionNode(WidgetAxis run) {
        super(run);
    }
}
