package unnamed;

/** The vertical WidgetAxis, which also has a baseline node (solver VerticalWidgetRun). */
public abstract class VerticalAxis extends WidgetAxis {
    public final AnchorNode baseline = new AnchorNode(this);

    public VerticalAxis(Widget widget) {
        super(widget);
    }
}
