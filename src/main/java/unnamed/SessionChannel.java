package unnamed;

import com.jcraft.jsch.*;
import java.io.InputStream;

public class SessionChannel extends pu {
    public static final byte[] SESSION_BYTES;

    public SessionChannel() {
        c_2 = SESSION_BYTES;
        i = new rw0(false);
    }

    /**
     * Copies the input stream into packets for the session until end of stream, l is set, k() is
     * false or j is null.
     */
    @Override
    public final void l() {
        kq buf = new kq(h);
        nc2 packet = new nc2(buf);
        try {
            com.jcraft.jsch.b session = i();
            while (k() && j != null) {
                rw0 io = i;
                if (io == null) break;
                InputStream in = (InputStream) io.R;
                if (in == null) break;
                // The read also leaves session.k() bytes free at the end of the buffer.
                byte[] data = buf.b;
                // 前 14 字节留给包头
                int len = in.read(data, 14, data.length - 14 - session.k());
                // A zero-byte read just loops again.
                if (len == 0) continue;
                // End of stream calls d() and stops the loop.
                if (len == -1) {
                    d();
                    break;
                }
                if (l) break;
                packet.a();
                buf.o((byte) 94);
                buf.r(b);
                buf.r(len);
                buf.w(len);
                session.E(packet, this, len);
            }
        } catch (Exception e) {

        }
        // However the loop ended, even through a swallowed exception, threads waiting on j are
        // woken before it is cleared.
        Thread t = j;
        if (t != null) {
            synchronized (t) {
                t.notifyAll();
            }
        }
        j = null;
    }


    static {
        SESSION_BYTES = bk3.j("session");
    }

    /** The state that a subclass's onCleared empties (FieldResetter). */
    public ChannelState state;

    /** Fails when there is no state to write to. */
    public final void checkState() {
        if (state == null) {
            throw new NullPointerException("state");
        }
    }

    /** Called once the owner is done with this channel. */
    public void onCleared() {
    }
}
