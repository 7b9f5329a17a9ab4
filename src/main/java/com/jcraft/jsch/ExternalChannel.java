package com.jcraft.jsch;

import java.io.IOException;

/**
 * JSch's Channel for channel classes outside JSch's package. Its fields mirror the channel's own:
 * openType is the type sent when the channel opens; input.stream the input the run loop reads;
 * remotePacketSize the remote packet size; recipientId the recipient; loopThread the thread and
 * closed the closed flag. They are read from the channel as the loop starts, at each
 * isConnectedNow() and before each incoming packet; loopThread goes back to the channel when the
 * loop ends and closed when the channel is disconnected.
 */
public abstract class ExternalChannel extends Channel {
    public byte[] openType;
    public ChannelInput input;
    public int remotePacketSize;
    public int recipientId;
    public Thread loopThread;
    public boolean closed;

    protected ExternalChannel() {
        io = new IO();
    }

    /** The channel's loop, run on its thread once it is open. */
    public abstract void runLoop();

    /** Data that came for the channel; by default handed to its output stream. */
    public void processPacket(byte[] data, int offset, int length) throws IOException {
        super.write(data, offset, length);
    }

    /** The remote side sent EOF. */
    public void onRemoteEof() {
        super.eof_remote();
    }

    /** Reads the channel's state into the mirror fields. */
    protected void pull() {
        remotePacketSize = rmpsize;
        recipientId = recipient;
        loopThread = thread;
        closed = close;
        if (input != null) {
            input.stream = io.in;
        }
    }

    @Override
    void run() {
        pull();
        runLoop();
        thread = loopThread;
    }

    @Override
    void write(byte[] data, int offset, int length) throws IOException {
        pull();
        processPacket(data, offset, length);
    }

    @Override
    void eof_remote() {
        onRemoteEof();
    }

    @Override
    protected Packet genChannelOpenPacket() {
        if (openType != null) {
            type = openType;
        }
        return super.genChannelOpenPacket();
    }

    /** A channel marked closed is dropped without sending its close message. */
    @Override
    public void disconnect() {
        if (closed) {
            close = true;
        }
        super.disconnect();
    }

    @Override
    public SshSession getSession() throws JSchException {
        return (SshSession) super.getSession();
    }

    /** Whether the channel is connected, after reading its state again. */
    public boolean isConnectedNow() {
        pull();
        return isConnected();
    }

    /** Sends EOF. */
    public void sendEof() {
        eof();
    }
}
