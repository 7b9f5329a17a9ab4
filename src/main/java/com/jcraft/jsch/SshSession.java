package com.jcraft.jsch;

import unnamed.JSchClient;

/**
 * JSch's Session for the app's channels: made for a JSchClient (the JSch, jsch), it sends
 * channel packets (writeChannelPacket) through Session.write, which waits for the channel's remote window.
 */
public class SshSession extends Session {
    public final JSchClient jsch;

    public SshSession(JSchClient jsch, String username, String host, int port) throws JSchException {
        super(jsch, username, host, port);
        this.jsch = jsch;
    }

    /** Bytes a packet buffer keeps free at its end for padding and MAC. */
    @Override
    public int getBufferMargin() {
        return super.getBufferMargin();
    }

    /**
     * Sends packet for channel. Compression or a larger padding may give the ChannelBuffer a new
     * array, so its array is set again afterwards.
     */
    public void writeChannelPacket(BufferPacket packet, Channel channel, int length) throws Exception {
        try {
            write(packet, channel, length);
        } finally {
            packet.buf.array = packet.buf.buffer;
        }
    }

    /** Sends the message built in the app's AgentProxy (not JSch's own AgentProxy) for channel. */
    public void writeChannelPacket(unnamed.AgentProxy packet, Channel channel, int length) throws Exception {
        Buffer buffer = new Buffer(packet.buffer.writeIndex + getBufferMargin());
        buffer.putByte(packet.buffer.buffer, 0, packet.buffer.writeIndex);
        write(new Packet(buffer), channel, length);
    }
}
