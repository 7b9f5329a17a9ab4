package unnamed;

/** An SSH packet built in a PacketBuffer (JSch's Packet): the message starts after 5 header bytes. */
public final class AgentProxy {
    public final PacketBuffer buffer;

    public AgentProxy(PacketBuffer buffer) {
        this.buffer = buffer;
    }

    /** Starts a new message after the packet length and padding length bytes. */
    public void reset() {
        buffer.writeIndex = 5;
    }
}
