package unnamed;

/** Updates a modifier node in place or builds a new one (the role WmLogger plays with LevelNode). */
public interface NodeUpdater {
    ElementNode update(ElementNode node);
}
