package unnamed;

import android.os.ParcelFileDescriptor;

/** Holds a VPN interface's file descriptor until it is closed. */
public final class ParcelHolder {
    public ParcelFileDescriptor descriptor;
}
