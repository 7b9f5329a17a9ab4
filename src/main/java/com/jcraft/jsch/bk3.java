package com.jcraft.jsch;

/** JSch's Util under its shrunk name. */
public final class bk3 {
    private bk3() {
    }

    /** The UTF-8 bytes of s. */
    public static byte[] j(String s) {
        return Util.str2byte(s);
    }
}
