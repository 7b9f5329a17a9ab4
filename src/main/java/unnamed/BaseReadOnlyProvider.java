/*
 * Base ContentProvider whose data operations are all stubs: query, getType and insert return null,
 * while delete and update report zero rows. onCreate runs the subclass's initialize hook and then
 * reports success.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public abstract class BaseReadOnlyProvider extends ContentProvider {
   @Override
   public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
   }

   @Override
   public final String getType(Uri uri) {
      return null;
   }

   @Override
   public final Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public final int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public final boolean onCreate() {
      // Subclass setup runs here, while the provider is being created and before onCreate reports
      // true.
      this.initialize();
      return true;
   }

   public abstract void initialize();
}
