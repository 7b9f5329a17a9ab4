package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A position in the dependency graph (solver DependencyNode): what it follows, who follows it, its value once resolved. */
public class AnchorNode implements Dependency {
    public final WidgetAxis run;
    public final List<Dependency> targets = new ArrayList<>();
    public final List<Dependency> dependencies = new ArrayList<>();
    public int margin;
    public int marginFactor = 1;
    public DimensionNode marginDependency;
    public boolean resolved;
    public int value;

    public AnchorNode(WidgetAxis run) {
        this.run = run;
    }

    /** Sets the value once and marks the node resolved. */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
    }
}
