package com.jcraft.jsch;

import java.io.IOException;

/**
 * JSch's Channel under its shrunk name, for channel classes outside JSch's package. Its fields
 * mirror the channel's own: c_2 is the type sent when the channel opens; i.R the input the run
 * loop reads; h the remote packet size; b the recipient; j the thread and l the closed flag. They
 * are read from the channel as the loop starts, at each k() and before each incoming packet; j
 * goes back to the channel when the loop ends and l when the channel is disconnected.
 */
public abstract class pu extends Channel {
    public byte[] c_2;
    public rw0 i;
    public int h;
    public int b;
    public Thread j;
    public boolean l;

    protected pu() {
        io = new IO();
    }

    /** The channel's loop, run on its thread once it is open. */
    public abstract void l();

    /** Data that came for the channel; by default handed to its output stream. */
    public void processPacket(byte[] data, int offset, int length) throws IOException {
        super.write(data, offset, length);
    }

    /** The remote side sent EOF. */
    public void onConnected() {
        super.eof_remote();
    }

    /** Reads the channel's state into the mirror fields. */
    protected void pull() {
        h = rmpsize;
        b = recipient;
        j = thread;
        l = close;
        if (i != null) {
            i.R = io.in;
        }
    }

    @Override
    void run() {
        pull();
        l();
        thread = j;
    }

    @Override
    void write(byte[] data, int offset, int length) throws IOException {
        pull();
        processPacket(data, offset, length);
    }

    @Override
    void eof_remote() {
        onConnected();
    }

    @Override
    protected Packet genChannelOpenPacket() {
        if (c_2 != null) {
            type = c_2;
        }
        return super.genChannelOpenPacket();
    }

    /** A channel marked closed (l) is dropped without sending its close message. */
    @Override
    public void disconnect() {
        if (l) {
            close = true;
        }
        super.disconnect();
    }

    @Override
    public b getSession() throws JSchException {
        return (b) super.getSession();
    }

    public b i() throws JSchException {
        return getSession();
    }

    /** Whether the channel is connected, after reading its state again. */
    public boolean k() {
        pull();
        return isConnected();
    }

    /** Sends EOF. */
    public void d() {
        eof();
    }
}
