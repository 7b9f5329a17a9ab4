package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The config picker's actions, by kind: 0 builds its list adapter, whose row taps go to the
 * configs view model; 1 (the close button) closes the picker.
 */
public final class ConfigAction implements Function0<Object> {
    public final ConfigDialogFragment fragment;
    public final int kind;

    public ConfigAction(ConfigDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ConfigListAdapter(new ActionDispatcher(1, fragment.getViewModel(), VpnSession.class, "onConfigClicked",
                    "onConfigClicked(Lunnamed/ProfileProvider;)V", 0, 28));
        }
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
