/*
 * Keeps bitmaps in a process-wide LRU cache keyed by string, sizing entries in kilobytes. init
 * must run before put stores anything. Once remove empties the cache, the whole cache object is
 * discarded, and after that put returns false and get returns null until init runs again. remove
 * can also delete a file named from a digest of the key.
 */
package o;

import android.graphics.Bitmap;
import android.util.Base64;

import internal.SdkLog;

import java.io.File;
import java.security.MessageDigest;

public class ImageCache {
    private static android.util.LruCache<String, Bitmap> cache;
    /**
     * The division applies before the cast, and the KB count is capped at Integer.MAX_VALUE.
     */
    private static final int maxMemoryKb = (int) Math.min(Runtime.getRuntime().maxMemory() / 1024, Integer.MAX_VALUE);
    /**
     * Capacity in KB: a 256 MB heap gives 262144 / 32 = 8192, which is below the 20480 floor, so
     * the cache gets 20480 KB; a 1 GB heap gives 32768 KB.
     */
    private static final int cacheSize = Math.max(maxMemoryKb / 32, 20480);
    private static File cacheDir;
    private static MessageDigest digest;

    public static boolean put(String str, Bitmap bitmap) {
        if (cache == null) {
            return false;
        }
        // If an entry already exists for the key, it is kept and put still returns true.
        if (getFromMemory(str) == null) {
            synchronized (ImageCache.class) {
                int sizeOf = sizeOf(bitmap);
                freeSpace();
                SdkLog.trace();
                // Entries go in only if they fit the remaining capacity, so nothing is evicted to
                // make room; a 4096x4096 ARGB_8888 bitmap of 65536 KB is rejected at the 20480 KB
                // floor.
                if (sizeOf > freeSpace()) {
                    SdkLog.trace();
                    return false;
                }
                cache.put(str, bitmap);
                SdkLog.trace();
            }
        }
        return true;
    }

    public static Bitmap get(String str) {
        Bitmap bitmap;
        synchronized (ImageCache.class) {
            bitmap = null;
            // A null key returns null, and so does a missing cache.
            if (str == null) {
                return null;
            }
            android.util.LruCache<String, Bitmap> lruCache = cache;
            if (lruCache != null) {
                bitmap = lruCache.get(str);
            }
        }
        return bitmap;
    }

    public static void init() {
        synchronized (ImageCache.class) {
            if (cache == null) {
                int i = cacheSize;
                SdkLog.trace();
                try {
                    // The max size is in KB because the sizeOf override reports kilobytes;
                    // LruCache needs both in the same unit.
                    cache = new android.util.LruCache(i) {
                        @Override
                        protected int sizeOf(Object obj, Object obj2) {
                            return entrySizeKb((String) obj, (Bitmap) obj2);
                        }

                        protected int entrySizeKb(String str, Bitmap bitmap) {
                            // Bitmaps under 1 KB count as zero, so they take no capacity.
                            int sizeKb = ImageCache.sizeOf(bitmap);
                            SdkLog.trace();
                            return sizeKb;
                        }
                    };
                } catch (Throwable th) {
                    th.getCause();
                    SdkLog.traceError();
                }
            }
        }
    }

    public static void remove(String str, boolean z) {
        synchronized (ImageCache.class) {
            if (z) {
                deleteFile(str);
            }
            android.util.LruCache<String, Bitmap> lruCache = cache;
            if (lruCache != null) {
                lruCache.remove(str);
                SdkLog.trace();
                clearIfEmpty();
            }
        }
    }

    private static void clearIfEmpty() {
        synchronized (ImageCache.class) {
            if (isEmpty()) {
                SdkLog.trace();
                cache = null;
            }
        }
    }

    private static int freeSpace() {
        synchronized (ImageCache.class) {
            if (cache == null) {
                return 0;
            }
            // Both terms are in KB; with no cache, free space is 0.
            int size = cacheSize - cache.size();
            return size;
        }
    }

    private static Bitmap getFromMemory(String str) {
        if (str != null) {
            android.util.LruCache<String, Bitmap> lruCache = cache;
            if (lruCache != null) {
                return lruCache.get(str);
            }
        }
        return null;
    }

    private static File fileFor(String str) {
        if (digest == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CT_IMAGE_");
        // Flags 10 combine URL_SAFE and NO_WRAP, so the name has no slashes or line breaks; the
        // key's bytes use the platform default charset.
        sb.append(Base64.encodeToString(digest.digest(str.getBytes()), 10));
        return new File(cacheDir, sb.toString());
    }

    private static int sizeOf(Bitmap bitmap) {
        // Integer division: a 100x100 ARGB_8888 bitmap is 40000 bytes, counted as 39 KB.
        return bitmap.getByteCount() / 1024;
    }

    private static boolean isEmpty() {
        boolean z;
        synchronized (ImageCache.class) {
            // There is no null check here because the only caller is reached from remove after
            // cache was found non-null.
            z = cache.size() <= 0;
        }
        return z;
    }

    private static void deleteFile(String str) {
        File fileFor = fileFor(str);
        if (fileFor != null && fileFor.exists()) {
            fileFor.delete();
        }
    }
}
