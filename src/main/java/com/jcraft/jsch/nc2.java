package com.jcraft.jsch;

/** JSch's Packet under its shrunk name, over a kq buffer; a() resets it for the next message. */
public class nc2 extends Packet {
    final kq buf;

    public nc2(kq buffer) {
        super(buffer);
        this.buf = buffer;
    }

    public void a() {
        reset();
    }
}
