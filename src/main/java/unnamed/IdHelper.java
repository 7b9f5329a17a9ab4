package unnamed;

/** Stable ids of the config picker's rows: a config row has its config's id, a header a negative id. */
public final class IdHelper {
    private IdHelper() {
    }

    public static long stableId(Object item) {
        if (item instanceof ConfigItem) {
            return ((ConfigItem) item).config.getId();
        }
        // Category ids are kept apart from config ids by sign: category 0 is -1, category 1 is -2.
        return -1L - ((CategoryItem) item).category.getId();
    }
}
