package com.jcraft.jsch;

/** JSch's Util, open to the app's channels. */
public final class JschUtil {
    private JschUtil() {
    }

    /** The UTF-8 bytes of s. */
    public static byte[] str2byte(String s) {
        return Util.str2byte(s);
    }
}
