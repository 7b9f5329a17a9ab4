package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes Crashlytics user metadata to its file, on its executor (a TaskExecutor). */
public final class MetadataWriter {
    public final Object executor;
    public final File file;

    public MetadataWriter(TaskExecutor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** Replaces the file's content with value; null empties it. */
    public void write(String value) throws IOException {
        Files.write(file.toPath(), (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }
}
