package unnamed;

/** How a widget's size on one axis is set (ConstraintWidget.DimensionBehaviour). */
public enum DimensionBehavior {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
