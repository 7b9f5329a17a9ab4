package com.jcraft.jsch;

/** The input side of a channel's IO as a pu channel's loop reads it: R, set by the channel. */
public final class rw0 {
    public java.io.InputStream R;

    /** The flag is not used: the channel's own IO opens and closes its streams. */
    public rw0(boolean unused) {
    }
}
