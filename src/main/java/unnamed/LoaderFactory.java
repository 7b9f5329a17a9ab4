package unnamed;

/** A model loader that a ReceiverRegistrar makes (Glide's ModelLoader role). */
public interface LoaderFactory {
}
