package unnamed;

/** Gives the label shown beside a list item's title. */
public interface ItemDescriber {
    String labelFor(ListItem item);
}
