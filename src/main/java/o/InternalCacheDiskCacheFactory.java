/*
 * Supplies Glide's disk LRU cache with a folder under the app's internal cache directory, found
 * lazily through a directory getter, plus a byte size limit.
 */
package o;

import android.content.Context;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class InternalCacheDiskCacheFactory extends DiskLruCacheFactory {
    public InternalCacheDiskCacheFactory(Context context) {
        // 262144000 bytes is 250 MiB (250 × 1024 × 1024).
        this(context, "image_manager_disk_cache", 262144000);
    }

    public InternalCacheDiskCacheFactory(Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public InternalCacheDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public final File getCacheDirectory() {
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                // A null name puts the cache straight in the cache directory rather than in a
                // subfolder; a missing cache directory gives null.
                return diskCacheName != null ? new File(cacheDir, diskCacheName) : cacheDir;
            }
        }, diskCacheSize);
    }
}
