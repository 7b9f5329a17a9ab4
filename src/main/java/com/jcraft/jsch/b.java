package com.jcraft.jsch;

import unnamed.ChannelState;

/**
 * JSch's Session under the name the shrunk build gives it: made for a ChannelState (the JSch, Y),
 * it sends channel packets (E) through Session.write, which waits for the channel's remote window.
 */
public class b extends Session {
    public final ChannelState Y;

    public b(ChannelState jsch, String username, String host, int port) throws JSchException {
        super(jsch, username, host, port);
        this.Y = jsch;
    }

    /** Bytes a packet buffer keeps free at its end for padding and MAC. */
    public int k() {
        return getBufferMargin();
    }

    /**
     * Sends packet for channel. Compression or a larger padding may give the kq buffer a new
     * array, so its b is set again afterwards.
     */
    public void E(nc2 packet, Channel channel, int length) throws Exception {
        try {
            write(packet, channel, length);
        } finally {
            packet.buf.b = packet.buf.buffer;
        }
    }

    /** Sends the message built in the app's AgentProxy (not JSch's own AgentProxy) for channel. */
    public void E(unnamed.AgentProxy packet, Channel channel, int length) throws Exception {
        Buffer buffer = new Buffer(packet.buffer.writeIndex + getBufferMargin());
        buffer.putByte(packet.buffer.buffer, 0, packet.buffer.writeIndex);
        write(new Packet(buffer), channel, length);
    }
}
