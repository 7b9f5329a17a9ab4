package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Static helpers under a shrunk name; c is BouncyCastle Arrays.clone; b0, c0, f0, h0 and i0 are
 * Play services' SafeParcelWriter (f0 and h0 write its field headers, which it keeps private: the
 * id in the low 16 bits and the size in the high ones, or 0xFFFF there and the size in the next int).
 */
public final class ne0 {
    public static byte[] c(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** Starts a field whose size i0 fills in; gives the position where its data begins. */
    public static int h0(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field whose data began at start: writes its size in front of it. */
    public static void i0(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes a field's header for data of the given size. */
    public static void f0(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** A text field; nothing is written for null. */
    public static void c0(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** A parcelable field; nothing is written for null. */
    public static void b0(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
