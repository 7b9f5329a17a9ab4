package unnamed;

/** RawMessageInfo under another shrunk name. */
public final class o04 extends RawMessageInfo {
    public o04(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
