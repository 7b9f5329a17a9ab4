package unnamed;

import android.os.ParcelFileDescriptor;

/** Owns a VPN interface's file descriptor until it is closed. */
public final class ParcelOwner {
    public ParcelFileDescriptor descriptor;
}
