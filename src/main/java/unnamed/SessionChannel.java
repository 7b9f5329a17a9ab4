package unnamed;

import com.jcraft.jsch.*;
import java.io.InputStream;

public class SessionChannel extends ExternalChannel {
    public static final byte[] SESSION_BYTES;

    public SessionChannel() {
        openType = SESSION_BYTES;
        input = new ChannelInput(false);
    }

    /**
     * Copies the input stream into packets for the session until end of stream, closed is set,
     * isConnectedNow() is false or loopThread is null.
     */
    @Override
    public final void runLoop() {
        ChannelBuffer buf = new ChannelBuffer(remotePacketSize);
        BufferPacket packet = new BufferPacket(buf);
        try {
            SshSession session = getSession();
            while (isConnectedNow() && loopThread != null) {
                ChannelInput io = input;
                if (io == null) break;
                InputStream in = io.stream;
                if (in == null) break;
                // The read also leaves session.getBufferMargin() bytes free at the end of the buffer.
                byte[] data = buf.array;
                // 前 14 字节留给包头
                int len = in.read(data, 14, data.length - 14 - session.getBufferMargin());
                // A zero-byte read just loops again.
                if (len == 0) continue;
                // End of stream calls sendEof() and stops the loop.
                if (len == -1) {
                    sendEof();
                    break;
                }
                if (closed) break;
                packet.reset();
                buf.putByte((byte) 94);
                buf.putInt(recipientId);
                buf.putInt(len);
                buf.skip(len);
                session.writeChannelPacket(packet, this, len);
            }
        } catch (Exception e) {

        }
        // However the loop ended, even through a swallowed exception, threads waiting on loopThread
        // are woken before it is cleared.
        Thread t = loopThread;
        if (t != null) {
            synchronized (t) {
                t.notifyAll();
            }
        }
        loopThread = null;
    }


    static {
        SESSION_BYTES = JschUtil.str2byte("session");
    }

    /** The state that a subclass's onCleared empties (FieldResetter). */
    public JSchClient state;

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
