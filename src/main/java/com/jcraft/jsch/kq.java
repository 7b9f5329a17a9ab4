package com.jcraft.jsch;

/** JSch's Buffer under its shrunk name: b is its array, o puts a byte, r an int, w skips. */
public class kq extends Buffer {
    public byte[] b;

    public kq(int size) {
        super(size);
        this.b = buffer;
    }

    public void o(byte value) {
        putByte(value);
    }

    public void r(int value) {
        putInt(value);
    }

    public void w(int count) {
        skip(count);
    }
}
