package o

import android.util.LruCache
import com.app.dream11.model.IAppDataProvider
import java.util.regex.Pattern

/**
 * Loads [LinkMetadata] for urls and keeps up to 30 results in memory.
 */
class LinkMetadataBuilder(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) : BaseRepository(dataProvider, serviceProvider) {

    /**
     * LruCache counts each entry as 1 by default, so this holds at most 30 urls and evicts the
     * least recently used.
     */
    private val cache = LruCache<String, LinkMetadata>(30)

    init {
        val pattern: Pattern = LinkText.PATTERN
    }

    private val installer = serviceProvider.getLinkMetadataService()

    /**
     * Retrieves the [LinkMetadata] for the url, from the cache when present.
     *
     * @param url url of the webpage to scrape
     * @return the cached metadata, or a load on the io scheduler that caches its result
     */
    fun getLinkMetadata(url: String): AsyncResult<LinkMetadata> {
        // Keys are the exact url string. A hit returns without fetching; on a miss, only the
        // success callback stores the result.
        return cache.get(url)?.let { AsyncResult.of(it) } ?: run {
            installer.fetch(url).onSuccess { metaData -> cache.put(url, metaData) }.runOn(Schedulers.io())
        }
    }

    companion object {

        @JvmStatic
        fun sanitize(text: String): String {
            return LinkText.sanitize(text)
        }
    }
}
