package unnamed;

/** A page bridge under the JavaScript name it is exposed as. */
public final class NamedHandler {
    public final String name;
    public final Object handler;

    public NamedHandler(String name, Object handler) {
        this.name = name;
        this.handler = handler;
    }
}
