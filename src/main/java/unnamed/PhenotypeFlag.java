/*
 * Holds a phenotype flag's name and text value and moves them across a Parcel in the
 * SafeParcelable layout. writeToParcel writes name under field id 2 and value under id 3 inside an
 * object header, and CREATOR reads them back by id. equals and hashCode use both strings, so two
 * flags match only when both their names and their values match. toString builds "Flag(name,
 * value)" through appendTo.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A Play services phenotype flag: its name and its value as text. */
public final class PhenotypeFlag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhenotypeFlag> CREATOR = new Parcelable.Creator<PhenotypeFlag>() {
        @Override
        public PhenotypeFlag createFromParcel(Parcel parcel) {
            // The returned end position bounds the loop, so fields that belong to whatever follows
            // this object in the parcel are not read.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Fields may arrive in any order, and ids other than 2 and 3 are skipped, so extra
                // fields still parse. A field that is absent leaves its string null.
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
            // Fails unless reading stopped exactly at the header's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PhenotypeFlag(name, value);
        }

        @Override
        public PhenotypeFlag[] newArray(int size) {
            return new PhenotypeFlag[size];
        }
    };

    public final String name;
    public final String value;

    public PhenotypeFlag(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Appends "Flag(name, value)". */
    public void appendTo(StringBuilder stringBuilder) {
        stringBuilder.append("Flag(").append(name).append(", ").append(value).append(")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhenotypeFlag)) {
            return false;
        }
        PhenotypeFlag other = (PhenotypeFlag) obj;
        // Two nulls count as equal here, matching the null that a missing parcel field produces.
        return Objects.equal(name, other.name) && Objects.equal(value, other.value);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal flags hash alike.
        return java.util.Objects.hash(name, value);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is left out rather than written, and it therefore reads back
        // as null.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeString(parcel, 3, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
