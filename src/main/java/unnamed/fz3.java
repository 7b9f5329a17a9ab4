package unnamed;

/** GeneratedMessageBase under another shrunk name: s is dynamicMethod, o registers the default instance, j makes a builder. */
public abstract class fz3 extends GeneratedMessageBase {
    public abstract Object s(int method);

    @Override
    public Object dynamicMethod(int method) {
        return s(method);
    }

    public static void o(Class<?> type, fz3 instance) {
        registerDefaultInstance(type, instance);
    }

    public Object j() {
        return createBuilder();
    }
}
