/*
 * Error callback that logs a stream failure under the BHTTP tag and closes the matching HTTP
 * session, returning Unit so it fits a Kotlin function type.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

public final class FailureLogger implements EventHandler {
   public final int mode;

   public final String sessionId;
   public final HttpSession session;

   public FailureLogger(String sessionId, HttpSession session, int mode) {
      this.mode = mode;
      this.sessionId = sessionId;
      this.session = session;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Throwable; any other value throws ClassCastException before
      // anything is logged or closed.
      Throwable error = (Throwable)value;
      String id;
      // Mode 0 reports download failures, any other mode upload failures.
      switch(this.mode) {
         case 0:
            id = this.sessionId;
            HttpSession downloadSession = this.session;
            // The throwable is passed to Log.e here, so its stack trace is logged together with
            // the session id.
            Log.e("BHTTP", "Download input stream reported failure, closing session ".concat(id), error);
            downloadSession.close();
            break;
         default:
            id = this.sessionId;
            HttpSession uploadSession = this.session;
            Log.e("BHTTP", "Upload output stream reported failure, closing session ".concat(id));
            uploadSession.close();
      }

      return Unit.INSTANCE;
   }
}
