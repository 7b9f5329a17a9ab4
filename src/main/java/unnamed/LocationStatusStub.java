/*
 * Binder stub for a location status callback. It unpacks an incoming status and location and
 * completes the held callback with them.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class LocationStatusStub extends BinderStub {
    public final CallbackHolder callback;

    public LocationStatusStub(CallbackHolder callback) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 2);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel data, int code) {
        // Transaction code 1 carries a status followed by a location.
        if (code != 1) {
            // Any other transaction code returns false, reporting the call as not handled.
            return false;
        }
        Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
        Location location = (Location) ParcelHelper.readTyped(data, Location.CREATOR);
        ParcelHelper.checkFullyRead(data);
        // The callback is completed only after both values have been read and the parcel check has
        // passed.
        TaskResults.complete(status, location, this.callback);
        return true;
    }
}
