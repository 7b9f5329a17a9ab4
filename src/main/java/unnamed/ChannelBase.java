package unnamed;

import com.jcraft.jsch.ExternalChannel;

/**
 * JSch's Channel (ExternalChannel) under the names SshAgentChannel uses: confirmOpen is its run,
 * packetSize and channelId mirror the remote packet size and recipient, failed its closed flag.
 */
public abstract class ChannelBase extends ExternalChannel {
    public int packetSize;
    public int channelId;
    public boolean failed;

    /** The channel's run: for a channel the server opened, confirming it. */
    public abstract void confirmOpen();

    @Override
    public final void runLoop() {
        confirmOpen();
    }

    @Override
    protected void pull() {
        super.pull();
        packetSize = remotePacketSize;
        channelId = recipientId;
    }

    /** Sends EOF. */
    public final void sendEofNow() {
        sendEof();
    }

    /** Confirms the opening of a channel that the server asked for. */
    public final void confirmOpening() throws Exception {
        sendOpenConfirmation();
    }

    /** Disconnects; a failed channel is dropped without sending its close message. */
    public final void closeChannel() {
        closed = closed || failed;
        disconnect();
    }
}
