package unnamed;

import kotlin.jvm.functions.Function0;

/** Screen actions on the configs view model, picked by kind (1: open the config picker). */
public final class ConfigObserver implements Function0 {
    public final VpnSession session;
    public final int kind;

    public ConfigObserver(VpnSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                session.openConfigDialog();
                return NoOp.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
