package unnamed;

public final class Clock2 {
    public static final Clock2 INSTANCE = new Clock2();

    public static qb3 now() {
        long millis = System.currentTimeMillis();
        return new qb3(millis);
    }
}
