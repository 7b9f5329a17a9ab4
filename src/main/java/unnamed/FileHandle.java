package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The stream a file backend opens for writing, keeping the file stream so it can be synced. */
public final class FileHandle extends OutputStream {
    public final FileOutputStream fileStream;

    public FileHandle(FileOutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        fileStream.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() throws IOException {
        fileStream.close();
    }
}
