package unnamed;

/** Hands a store to the page bridges that read and write it; kind tells the stores apart (5: the credentials). */
public final class SettingsAdapter {
    public final int kind;
    public final Object settings;

    public SettingsAdapter(int kind, Object settings) {
        this.kind = kind;
        this.settings = settings;
    }
}
