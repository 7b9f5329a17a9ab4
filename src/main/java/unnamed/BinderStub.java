package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of Play services' generated binder stubs: attaches the stub under its interface descriptor,
 * checks that each call names that interface and hands the call's data and code to the subclass.
 */
public abstract class BinderStub extends Binder implements IInterface {
    /** The kind that the subclass passes (2 for the location status callback); kept as given. */
    public final int kind;

    public BinderStub(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    /** Handles one call of the interface; false when the code is not one of its calls. */
    public abstract boolean onTransact(Parcel data, int code);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last call code are Binder's own (ping, dump, interface queries).
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(data, code);
    }
}
