package unnamed;

/** A back callback by its kind: type 0 handles back for a fragment manager (target). */
public class BackInfo implements PriorityCallback {
    public final int type;
    public final Object target;

    public BackInfo(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
