/*
 * Reads the Firebase Sessions settings from the app's own meta-data Bundle, loaded once in the
 * constructor. Each getter returns null when its key is absent, so callers can tell an unset value
 * from false or 0. The restart timeout is stored as an int of seconds and converted through
 * TimeConverter. initialize does no work and returns Unit at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FirebaseSessionsMetadata implements MetadataProvider {
   public final Bundle metaData;

   public FirebaseSessionsMetadata(Context context) {
      try {
         Bundle appMetaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
         // A missing meta-data Bundle becomes Bundle.EMPTY, so the getters never need a null
         // check.
         this.metaData = appMetaData == null ? Bundle.EMPTY : appMetaData;
      } catch (PackageManager.NameNotFoundException e) {
         // The lookup is for the app's own package; if it fails, NameNotFoundException leaves the
         // constructor unchecked.
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Object initialize(kotlin.coroutines.Continuation continuation) {
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Boolean isSessionsEnabled() {
      Bundle bundle = this.metaData;
      // containsKey is tested first because getBoolean alone would give false for an absent key
      // rather than null.
      return bundle.containsKey("firebase_sessions_enabled") ? bundle.getBoolean("firebase_sessions_enabled") : null;
   }

   @Override
   public final Double getSamplingRate() {
      Bundle bundle = this.metaData;
      return bundle.containsKey("firebase_sessions_sampling_rate") ? bundle.getDouble("firebase_sessions_sampling_rate") : null;
   }

   @Override
   public final SessionRestartTimeout getSessionRestartTimeout() {
      Bundle bundle = this.metaData;
      return bundle.containsKey("firebase_sessions_sessions_restart_timeout")
         ? new SessionRestartTimeout(TimeConverter.convert(bundle.getInt("firebase_sessions_sessions_restart_timeout"), TimeScale.SECONDS))
         : null;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
