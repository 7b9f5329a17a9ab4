package unnamed;

/** Shared app components that the main screen holds for its lifetime. */
public final class AppComponents {
    private static final AppComponents SHARED = new AppComponents();

    /** The datatransport uploader (the role of TransportRuntime). */
    public final UploadScheduler scheduler = new UploadScheduler();

    /** The process-wide instance. */
    public static AppComponents get() {
        return SHARED;
    }
}
