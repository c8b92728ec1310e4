/*
 * Hands out one shared OkHttp Cache per key derived from size and folder, placed under the
 * application's cache directory. getInstance looks up a store by key under a lock and creates one
 * if it is absent. The Cache itself is built only on the first getCache call.
 */
package common

import java.io.File
import okhttp3.Cache
import com.app.dream11.dream11.DreamApplication

class HttpCacheStore private constructor(
    private val maxSize: Long,
    private val cacheFolder: String
) {

    private val cacheHolder: Lazy<Cache> = run {
        lazy {
            Cache(File(DreamApplication.getAppContext().cacheDir, cacheFolder), maxSize)
        }
    }

    fun getCache(): Cache = cacheHolder.value

    companion object {
        private val instances = lazy { HashMap<Int, HttpCacheStore>() }

        private val instanceMap: HashMap<Int, HttpCacheStore>
            get() = instances.value

        fun getInstance(maxSize: Long, cacheFolder: String): HttpCacheStore {
            val key = (maxSize.hashCode() + cacheFolder.hashCode())
            var cacheInterceptor: HttpCacheStore? = synchronized(instanceMap) { instanceMap[key] }

            if (cacheInterceptor == null) {
                synchronized(instanceMap) {
                    // The map is read again inside the lock, so two callers that both saw null
                    // still end up with one stored instance.
                    cacheInterceptor = instanceMap[key] ?: HttpCacheStore(maxSize, cacheFolder)
                    instanceMap[key] = cacheInterceptor!!
                }
            }

            return cacheInterceptor!!
        }
    }
}
