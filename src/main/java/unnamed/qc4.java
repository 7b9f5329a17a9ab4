package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** A Play services phenotype flag under a shrunk name: its name and its value as text. */
public final class qc4 extends q2 {
    public static final Parcelable.Creator<qc4> CREATOR = new Parcelable.Creator<qc4>() {
        @Override
        public qc4 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        value = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new qc4(name, value);
        }

        @Override
        public qc4[] newArray(int size) {
            return new qc4[size];
        }
    };

    public final String name;
    public final String value;

    public qc4(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Appends "Flag(name, value)". */
    public void a(StringBuilder stringBuilder) {
        stringBuilder.append("Flag(").append(name).append(", ").append(value).append(")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof qc4)) {
            return false;
        }
        qc4 other = (qc4) obj;
        return ev3.s0(name, other.name) && ev3.s0(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, value);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        a(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int startPos = ne0.h0(parcel, 20293);
        ne0.c0(parcel, 2, name);
        ne0.c0(parcel, 3, value);
        ne0.i0(parcel, startPos);
    }
}
