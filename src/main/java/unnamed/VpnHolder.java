package unnamed;

/** Hands the configs view model to the page bridges of the config group. */
public final class VpnHolder {
    public final VpnSession session;

    public VpnHolder(VpnSession session) {
        this.session = session;
    }
}
