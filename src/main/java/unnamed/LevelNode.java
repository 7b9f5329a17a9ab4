package unnamed;

/** An ElementNode carrying one int level. */
public class LevelNode extends ElementNode {
    public int level;
}
