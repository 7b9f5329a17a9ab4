package unnamed;

/** A laid-out widget (solver ConstraintWidget), reduced to what WidgetAxis reads. */
public class Widget {
    public Widget parent;
    public WidgetAxis horizontalRun;
    public VerticalAxis verticalRun;
    public float dimensionRatio;
    public float percentWidth = 1f;
    public float percentHeight = 1f;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public int minMatchWidth;
    public int maxMatchWidth;
    public int minMatchHeight;
    public int maxMatchHeight;
}
