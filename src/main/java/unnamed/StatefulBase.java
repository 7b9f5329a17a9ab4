package unnamed;

/** A base holding an int state that subclasses set. */
public abstract class StatefulBase {
    public int state;
}
