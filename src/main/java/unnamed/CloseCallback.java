package unnamed;

import android.util.Log;

import java.io.IOException;

/** Closing a BHTTP session: the upload sends what is left, then the session is closed on the server. */
public final class CloseCallback implements Runnable {
    public final String sessionId;
    public final ResponseReader upload;
    public final HttpSession session;
    public final int kind;

    public CloseCallback(String sessionId, ResponseReader upload, HttpSession session, int kind) {
        this.sessionId = sessionId;
        this.upload = upload;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            upload.close();
        } catch (IOException e) {
            Log.w("BHTTP", "Upload of session " + sessionId + " ended with: " + e.getMessage());
        }
        session.close();
        Log.i("BHTTP", "Closed BHTTP session " + sessionId);
    }
}
