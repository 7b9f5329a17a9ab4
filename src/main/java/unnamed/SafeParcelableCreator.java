/*
 * A FlagOverride is rebuilt from a Parcel by walking the tagged fields inside its safe-parcel
 * object header. Each field header carries a field id: ids 2 to 5 fill the four constructor
 * arguments and any other id is skipped. ensureAtEnd then checks that reading stopped exactly at
 * the object's end. Any kind other than 25 throws in both createFromParcel and newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creators of Play services' safe-parcelable values, chosen by kind (25: a
 * FlagOverride); each reads the numbered fields that the value's writeToParcel wrote.
 */
@SuppressWarnings("rawtypes")
public final class SafeParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 25) {
            throw new IllegalStateException("No creator for kind " + kind);
        }
        // validateObjectHeader returns the position where this object's fields end, and that
        // position bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String value = null;
        PhenotypeFlag type = null;
        boolean enabled = false;
        // Fields may come in any order or be missing. A missing field keeps its starting value
        // here (null for name, value and type, false for enabled), and that value is passed to
        // FlagOverride.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    type = SafeParcelReader.createParcelable(parcel, header, PhenotypeFlag.CREATOR);
                    break;
                case 5:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries fields this reader does not
                    // handle still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagOverride(name, value, type, enabled);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 25) {
            throw new IllegalStateException("No creator for kind " + kind);
        }
        return new FlagOverride[size];
    }
}
