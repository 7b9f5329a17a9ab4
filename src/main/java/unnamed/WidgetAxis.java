/*
 * Lays out one axis of a Widget as a dependency graph: start and end AnchorNodes plus a
 * DimensionNode for size, linked to the nodes of other widgets they depend on. link and connect
 * build the edges, resolveAnchor and resolveTarget find the node behind a constraint anchor, and
 * resolveAlignment fixes size and position once both ends are known. When behavior is 3,
 * orientation selects how size is derived: 0 fills the gap between anchors, 1 takes the smaller of
 * the wrap size and the gap, 2 uses a percentage of the parent, and 3 uses the dimension ratio
 * from the other axis. Subclasses provide the abstract solver steps.
 */
package unnamed;

public abstract class WidgetAxis implements Dependency {
    public int behavior;
    public DimensionBehavior dimension;
    public final AnchorNode endAnchor;
    public int margin;
    public int orientation;
    public final DimensionNode resolver;
    public int resolution;
    public boolean resolved;
    public Widget widget;
    public final AnchorNode startAnchor;

    public abstract void applyConstraints();

    public abstract boolean isResolved();

    public abstract void resetSolverVariables();

    public abstract void resolveDimension();

    /**
     * Makes node depend on target at a fixed margin, and registers node in target's dependencies
     * so it can be updated when target resolves.
     */
    public static void link(AnchorNode node, AnchorNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    public WidgetAxis(Widget widget) {
        this.resolver = new DimensionNode(this);
        this.margin = 0;
        this.resolved = false;
        this.startAnchor = new AnchorNode(this);
        this.endAnchor = new AnchorNode(this);
        this.resolution = 1;
        this.widget = widget;
    }

    /**
     * Like link, but node also depends on this axis's resolver and on dependency, with the margin
     * given as marginFactor applied to dependency; node is registered with target and dependency.
     */
    public final void connect(AnchorNode node, AnchorNode target, int marginFactor, DimensionNode dependency) {
        node.targets.add(target);
        node.targets.add(resolver);
        node.marginFactor = marginFactor;
        node.marginDependency = dependency;
        target.dependencies.add(node);
        dependency.dependencies.add(node);
    }

    /**
     * Maps the target anchor's type ordinal to a node: 1 and 3 are the horizontal run's start and
     * end, 2 and 4 the vertical run's, 5 the vertical baseline; an unconnected anchor or any other
     * type gives null.
     */
    public static AnchorNode resolveAnchor(Anchor anchor) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }
        Widget owner = target.owner;
        int type = KeyTypeFormatter.ordinal(target.type);
        if (type == 1) {
            return owner.horizontalRun.startAnchor;
        }
        if (type == 2) {
            return owner.verticalRun.startAnchor;
        }
        if (type == 3) {
            return owner.horizontalRun.endAnchor;
        }
        if (type == 4) {
            return owner.verticalRun.endAnchor;
        }
        if (type != 5) {
            return null;
        }
        return owner.verticalRun.baseline;
    }

    /**
     * Here axis picks the run; types 1 and 2 give its start and types 3 and 4 its end, and
     * baseline and other types give null.
     */
    public static AnchorNode resolveTarget(Anchor anchor, int axis) {
        Anchor target = anchor.target;
        if (target == null) {
            return null;
        }
        Widget owner = target.owner;
        WidgetAxis widgetAxis;
        if (axis == 0) {
            widgetAxis = owner.horizontalRun;
        } else {
            widgetAxis = owner.verticalRun;
        }
        int type = KeyTypeFormatter.ordinal(target.type);
        if (type == 1 || type == 2) {
            return widgetAxis.startAnchor;
        }
        if (type == 3 || type == 4) {
            return widgetAxis.endAnchor;
        }
        return null;
    }

    /**
     * Reads 0 until the size has been resolved.
     */
    public long getResolvedValue() {
        DimensionNode resolver = this.resolver;
        if (resolver.resolved) {
            return resolver.value;
        }
        return 0L;
    }

    /**
     * A positive maximum caps the value and a zero or negative one means no cap. Example: min 10,
     * value 5 gives 10; max 100, value 150 gives 100.
     */
    public final int clampDimension(int value, int axis) {
        Widget widget = this.widget;
        if (axis == 0) {
            int maxWidth = widget.maxMatchWidth;
            int clamped = Math.max(widget.minMatchWidth, value);
            if (maxWidth > 0) {
                clamped = Math.min(maxWidth, clamped);
            }
            if (clamped != value) {
                return clamped;
            }
        } else {
            int maxHeight = widget.maxMatchHeight;
            int clamped = Math.max(widget.minMatchHeight, value);
            if (maxHeight > 0) {
                clamped = Math.min(maxHeight, clamped);
            }
            if (clamped != value) {
                return clamped;
            }
        }
        return value;
    }

    public final void resolveAlignment(Anchor start, Anchor end, int axis) {
        // Both anchors must be connected, since their nodes are dereferenced without a null check.
        AnchorNode resolveAnchor = resolveAnchor(start);
        AnchorNode resolveAnchor2 = resolveAnchor(end);
        if (resolveAnchor.resolved && resolveAnchor2.resolved) {
            int startValue = resolveAnchor.value;
            // Example: start at 0 with margin 8 and end at 200 with margin 8 give startPos 8,
            // endPos 192, distance 184.
            int startPos = start.margin() + startValue;
            int endPos = resolveAnchor2.value - end.margin();
            int distance = endPos - startPos;
            DimensionNode resolver = this.resolver;
            if (!resolver.resolved && this.behavior == 3) {
                int type = this.orientation;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                // Size follows the other axis through the dimension ratio.
                                Widget widget = this.widget;
                                WidgetAxis horizontal = widget.horizontalRun;
                                WidgetAxis vertical;
                                // The ratio is applied unless both axes are ratio-sized. Example
                                // with ratio 2 and the other size 100: axis 0 gets 200, axis 1
                                // gets 50.
                                if (horizontal.behavior != 3 || horizontal.orientation != 3
                                        || (vertical = widget.verticalRun).behavior != 3 || vertical.orientation != 3) {
                                    AnchorNode other = (axis == 0 ? widget.verticalRun : horizontal).resolver;
                                    if (other.resolved) {
                                        float ratio = widget.dimensionRatio;
                                        int otherValue = other.value;
                                        resolver.resolve(axis == 1 ? (int) (otherValue / ratio + 0.5F) : (int) (ratio * otherValue + 0.5F));
                                    }
                                }
                            }
                        } else {
                            // Size is a percentage of the parent.
                            Widget widget = this.widget;
                            Widget parent = widget.parent;
                            if (parent != null) {
                                AnchorNode parentDimension = (axis == 0 ? parent.horizontalRun : parent.verticalRun).resolver;
                                if (parentDimension.resolved) {
                                    float percent = axis == 0 ? widget.percentWidth : widget.percentHeight;
                                    // Example: parent size 300 at 0.5 gives 150, then clamped to
                                    // the min and max.
                                    resolver.resolve(clampDimension((int) (parentDimension.value * percent + 0.5F), axis));
                                }
                            }
                        }
                    } else {
                        resolver.resolve(Math.min(clampDimension(resolver.wrapValue, axis), distance));
                    }
                } else {
                    resolver.resolve(clampDimension(distance, axis));
                }
            }
            if (resolver.resolved) {
                int size = resolver.value;
                AnchorNode endAnchor = this.endAnchor;
                AnchorNode startAnchor = this.startAnchor;
                // A size that fills the gap exactly puts the anchors at the margin positions.
                if (size == distance) {
                    startAnchor.resolve(startPos);
                    endAnchor.resolve(endPos);
                    return;
                }
                Widget widget = this.widget;
                float bias = axis == 0 ? widget.horizontalBias : widget.verticalBias;
                // When both sides attach to the same node, the widget is centred on it and the
                // margins are ignored.
                if (resolveAnchor == resolveAnchor2) {
                    startPos = resolveAnchor.value;
                    endPos = resolveAnchor2.value;
                    bias = 0.5F;
                }
                // Example: startPos 8, endPos 192, size 100, bias 0.5 give start (84 * 0.5) + 8.5
                // = 50.5, truncated to 50, and end 150.
                startAnchor.resolve((int) ((endPos - startPos - size) * bias + (startPos + 0.5F)));
                endAnchor.resolve(startAnchor.value + resolver.value);
            }
        }
    }
}
