/*
 * Api29Impl subclass whose set maps the type code through TypeMapper and passes the insets,
 * converted to platform form, to PlatformCalls.apply.
 */
package unnamed;

import androidx.core.graphics.Insets;

public class ResultForwarder extends Api29Impl {
    @Override
    public void set(int errorCode, Insets cause) {
        PlatformCalls.apply(target, TypeMapper.map(errorCode), cause.toPlatformInsets());
    }

    public ResultForwarder(Cause cause) {
        super(cause);
    }

    public ResultForwarder() {
    }
}
