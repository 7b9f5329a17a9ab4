package unnamed;

/** A row of a list, with its title. */
public interface ListItem {
    String title();
}
