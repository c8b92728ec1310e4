package o;

import android.content.Context;

import java.io.File;

public final class getComponentName extends CustomTabsServiceConnection$1 {
    public getComponentName(Context context) {
        // 262144000 bytes is 250 MiB.
        this(context, "image_manager_disk_cache", 262144000);
    }

    public getComponentName(Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public getComponentName(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new valueOf() {
            @Override
            public final File getFile() {
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                return diskCacheName != null ? new File(cacheDir, diskCacheName) : cacheDir;
            }
        }, diskCacheSize);
    }
}
