package unnamed;

import java.io.File;

public interface FileVisitor {
  /**
   * Receives the caller's callback object together with each file and its options.
   */
  boolean visitFile(Object callback, File file, FileOptions options);
}
