/*
 * Static wrappers over android.system.Os that close, duplicate or reposition a file descriptor;
 * any failure surfaces as ErrnoException.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {
   public static void close(FileDescriptor descriptor) throws ErrnoException {
      Os.close(descriptor);
   }

   public static FileDescriptor dup(FileDescriptor descriptor) throws ErrnoException {
      return Os.dup(descriptor);
   }

   /**
    * whence takes the lseek SEEK_* constants; the returned value is the new offset.
    */
   public static long seek(FileDescriptor descriptor, long offset, int whence) throws ErrnoException {
      return Os.lseek(descriptor, offset, whence);
   }
}
