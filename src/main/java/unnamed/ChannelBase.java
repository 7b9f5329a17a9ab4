package unnamed;

import com.jcraft.jsch.pu;

/**
 * JSch's Channel (pu) under the names SshAgentChannel uses: onFailure is its run, session and
 * channelId mirror the remote packet size and recipient, failed its closed flag.
 */
public abstract class ChannelBase extends pu {
    public int session;
    public int channelId;
    public boolean failed;

    /** The channel's run: for a channel the server opened, confirming it. */
    public abstract void onFailure();

    @Override
    public final void l() {
        onFailure();
    }

    @Override
    protected void pull() {
        super.pull();
        session = h;
        channelId = b;
    }

    /** Sends EOF. */
    public final void setup() {
        d();
    }

    /** Confirms the opening of a channel that the server asked for. */
    public final void forward() throws Exception {
        sendOpenConfirmation();
    }

    /** Disconnects; a failed channel is dropped without sending its close message. */
    public final void closeChannel() {
        l = l || failed;
        disconnect();
    }
}
