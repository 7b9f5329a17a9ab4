package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * Hands the screens' shared values (the localization in use, the default handle) to an observer
 * while the owner's lifecycle is started, as a lifecycle-bound collect does.
 */
public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static void collectLocalization(LifecycleOwner owner, Function1 observer) {
        new StateFlowHolder<Object>(Localization.current()).observe(owner, new ObserverWrapper(observer, 0));
    }

    public static void collectDefaults(LifecycleOwner owner, Function1 observer) {
        new StateFlowHolder<Object>(ClipboardHelper.DEFAULT).observe(owner, new ObserverWrapper(observer, 0));
    }
}
