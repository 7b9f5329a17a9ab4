package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A TaskLoader step, picked by kind: 24 the app update check of an UpdateChecker (its result
 * true when an update was found and its page opened), 0 the app config fetch of an
 * AppConfigManager (the fetched document), 1 and 4 the wrapped step-completion callback (after
 * the app config and after the configs).
 */
public final class TaskCallback implements Function0<Object> {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                return ((UpdateChecker) target).checkForUpdate();
            case 0:
                return ((AppConfigManager) target).fetch();
            case 1:
            case 4:
                return ((Function0<?>) target).invoke();
            default:
                throw new IllegalStateException("No step for kind " + kind);
        }
    }
}
