package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOverride extends q2 {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new kz3(25);
    public final String name;
    public final String value;
    public final qc4 type;
    public final boolean enabled;

    public final void appendTo(StringBuilder stringBuilder) {
        stringBuilder.append("FlagOverride");
        stringBuilder.append("(");
        stringBuilder.append(name);
        stringBuilder.append(", ");
        stringBuilder.append(value);
        stringBuilder.append(", ");
        type.a(stringBuilder);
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
        return ev3.s0(name, packageOverrideParcelable.name)
                && ev3.s0(value, packageOverrideParcelable.value)
                && ev3.s0(type, packageOverrideParcelable.type)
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
        int startPos = ne0.h0(parcel, 20293);
        ne0.c0(parcel, 2, name);
        ne0.c0(parcel, 3, value);
        ne0.b0(parcel, 4, type, i);
        ne0.f0(parcel, 5, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ne0.i0(parcel, startPos);
    }

    public FlagOverride(String name, String value, qc4 type, boolean enabled) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.enabled = enabled;
    }
}
