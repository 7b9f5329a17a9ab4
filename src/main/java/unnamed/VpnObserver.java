package unnamed;

import kotlin.jvm.functions.Function0;

/** Screen actions on the main view model, picked by kind (0: start or stop the VPN). */
public final class VpnObserver implements Function0 {
    public final AppComponent app;
    public final int kind;

    public VpnObserver(AppComponent app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                app.toggleVpn();
                return NoOp.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
