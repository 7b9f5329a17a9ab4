package unnamed;

/** The completer of a WeakRefFuture (AndroidX CallbackToFutureAdapter.Completer): tag, future, cancellation future. */
public final class FutureCompleter {
    public Object tag;
    public WeakRefFuture future;
    public CompleterFuture cancellationFuture = new CompleterFuture(null);
}
