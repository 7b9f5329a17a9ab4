package unnamed;

/** The completer of a WeakRefFuture (AndroidX CallbackToFutureAdapter.Completer): tag, future, cancellation future. */
public final class bt {
    public Object a;
    public WeakRefFuture b;
    public dt c = new dt(null);
}
