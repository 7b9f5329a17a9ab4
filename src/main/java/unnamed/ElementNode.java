package unnamed;

/** A node that a NodeUpdater updates. */
public class ElementNode {
}
