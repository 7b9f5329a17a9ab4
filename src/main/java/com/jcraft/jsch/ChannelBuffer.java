package com.jcraft.jsch;

/** JSch's Buffer with its array (array) and skip open to the app's channels. */
public class ChannelBuffer extends Buffer {
    public byte[] array;

    public ChannelBuffer(int size) {
        super(size);
        this.array = buffer;
    }

    @Override
    public void skip(int count) {
        super.skip(count);
    }
}
