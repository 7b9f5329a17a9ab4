package com.jcraft.jsch;

/** JSch's Packet over a ChannelBuffer; reset() readies it for the next message. */
public class BufferPacket extends Packet {
    final ChannelBuffer buf;

    public BufferPacket(ChannelBuffer buffer) {
        super(buffer);
        this.buf = buffer;
    }

    @Override
    public void reset() {
        super.reset();
    }
}
