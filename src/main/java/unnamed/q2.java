package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of Play services' safe-parcelable values under a shrunk name: Play services' AbstractSafeParcelable. */
public abstract class q2 extends AbstractSafeParcelable {
}
