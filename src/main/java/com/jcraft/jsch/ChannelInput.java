package com.jcraft.jsch;

/** The input side of a channel's IO as an ExternalChannel's loop reads it: stream, set by the channel. */
public final class ChannelInput {
    public java.io.InputStream stream;

    /** The flag is not used: the channel's own IO opens and closes its streams. */
    public ChannelInput(boolean unused) {
    }
}
