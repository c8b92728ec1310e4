package o

import java.io.File
import okhttp3.Cache

/**
 * One OkHttp disk cache per process, created on first use in the given directory and size.
 */
class CacheProvider private constructor(val cache: Cache) {
    companion object {
        @Volatile
        private var instance: CacheProvider? = null

        @JvmStatic
        fun getInstance(cacheSize: Long, cacheDir: String): CacheProvider =
            instance ?: synchronized(this) {
                instance ?: CacheProvider(Cache(File(cacheDir), cacheSize)).also { instance = it }
            }
    }
}
