package unnamed;

/** Makes a model loader from the loaders a Transaction hands out (Glide's ModelLoaderFactory role). */
public interface ReceiverRegistrar {
    LoaderFactory createFactory(Transaction transaction);
}
