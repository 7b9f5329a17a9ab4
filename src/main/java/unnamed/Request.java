package unnamed;

/** A loaded resource (Glide's Resource): its value, and recycle() to give it back to the pool. */
public interface Request {
    Object get();

    void recycle();
}
