package unnamed;

/** A node of the layout dependency graph (constraintlayout's solver Dependency). */
public interface Dependency {
}
