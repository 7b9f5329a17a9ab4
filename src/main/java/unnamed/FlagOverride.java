/*
 * Represents an immutable flag override made of a name, a value, a PhenotypeFlag type and an
 * enabled switch, which can be sent through an Android Parcel. writeToParcel writes the four
 * fields under fixed field ids inside an object header, and the shared CREATOR rebuilds instances
 * on the other side. appendTo builds the text form, and toString delegates to it. equals compares
 * all four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagOverride extends AbstractSafeParcelable {
    /**
     * All instances are rebuilt through this one shared creator. Its reading side must use the
     * same field ids as writeToParcel.
     */
    public static final Parcelable.Creator<FlagOverride> CREATOR = new SafeParcelableCreator(25);
    public final String name;
    public final String value;
    public final PhenotypeFlag type;
    public final boolean enabled;

    /**
     * Builds text in the form "FlagOverride(name, value, <type text>, true)", with the type
     * written by its own appendTo. A null type makes this throw.
     */
    public final void appendTo(StringBuilder stringBuilder) {
        stringBuilder.append("FlagOverride");
        stringBuilder.append("(");
        stringBuilder.append(name);
        stringBuilder.append(", ");
        stringBuilder.append(value);
        stringBuilder.append(", ");
        type.appendTo(stringBuilder);
        stringBuilder.append(", ");
        stringBuilder.append(enabled);
        stringBuilder.append(")");
    }

    @Override
    public final boolean equals(Object obj) {
        FlagOverride packageOverrideParcelable;

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverride)) {
            return false;
        }
        packageOverrideParcelable = (FlagOverride) obj;
        // Objects.equal handles null, so two overrides with null names still match when the other
        // fields are equal.
        return Objects.equal(name, packageOverrideParcelable.name)
                && Objects.equal(value, packageOverrideParcelable.value)
                && Objects.equal(type, packageOverrideParcelable.type)
                && enabled == packageOverrideParcelable.enabled;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start must be closed by finishObjectHeader, which fills in the object's total
        // length.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 to 5 form the wire format. Renumbering them breaks reading of parcels written
        // earlier. With writeNull false, a null string or type is left out rather than written as
        // null.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, value, false);
        SafeParcelWriter.writeParcelable(parcel, 4, type, i, false);
        SafeParcelWriter.writeBoolean(parcel, 5, enabled);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }

    public FlagOverride(String name, String value, PhenotypeFlag type, boolean enabled) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.enabled = enabled;
    }
}
