package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reading of the values that Play services' binder calls carry in a Parcel. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A value written with a presence flag: null when the flag is 0, else the creator's value. */
    public static Object readTyped(Parcel data, Parcelable.Creator<?> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** Fails when the call's data has bytes left that no argument read. */
    public static void checkFullyRead(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
