package unnamed;

/** OkHttp's TLS socket adapter (okhttp3.internal.platform.android.SocketAdapter). */
public interface SocketAdapter extends okhttp3.internal.platform.android.SocketAdapter {
}
