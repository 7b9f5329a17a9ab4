package unnamed;

import android.content.Context;

/** Local and remote module versions by name (Play services DynamiteModule.VersionPolicy.IVersions). */
public interface VersionProvider {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean flag);
}
