package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/** Glide's FileOpener: opens a file as the data a file loader hands on, and names that data's class. */
public interface StreamOpener {
    Object open(File file) throws FileNotFoundException;

    Class dataClass();
}
