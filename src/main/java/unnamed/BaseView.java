package unnamed;

/** Base of PlaceholderView; it adds no members of its own. */
public abstract class BaseView {
}
