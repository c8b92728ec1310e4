/*
 * Sets up an LRU disk cache for video in the app cache directory, created on first use and shared
 * by every factory returned from wrapWithCache. Separately, processSources works through a queue
 * of video sources one at a time on the IO dispatcher, writing each cacheable one through a data
 * source from the player manager. Cache events go to the player manager's logger.
 */
package app

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.alneren.video.base.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoCacheManager(val context: Context) {

    /**
     * 90 MiB, i.e. 94,371,840 bytes; above this the evictor removes the least recently used
     * content.
     */
    private val maxCacheSize = (90 * 1024 * 1024).toLong()

    private val simpleCache: SimpleCache by lazy {
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        val exoPlayerCacheDb = StandaloneDatabaseProvider(context)
        SimpleCache(context.cacheDir, leastRecentlyUsedCacheEvictor, exoPlayerCacheDb)
    }

    private val cacheSinkFactory by lazy { CacheDataSink.Factory().setCache(simpleCache) }

    private val fileSourceFactory by lazy { FileDataSource.Factory() }

    private val logTag = "VideoCacheManager"


    /**
     * Cached bytes are read from cache files; otherwise upstream is read while the sink stores
     * what it fetches, and after a cache error a source bypasses the cache.
     */
    fun wrapWithCache(upstreamFactory: DataSource.Factory): DataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(simpleCache)
            .setCacheWriteDataSinkFactory(cacheSinkFactory)
            .setCacheReadDataSourceFactory(fileSourceFactory)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setEventListener(object : CacheDataSource.EventListener {

                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    log(Log.INFO, "onCachedBytesRead", "cacheSizeBytes $cachedBytesRead")
                }

                override fun onCacheIgnored(reason: Int) {
                    log(Log.INFO, "onCacheIgnored", "Reason $reason")
                }
            })
    }

    // Takes the first source off the list, caches it in the background and then continues with the rest.
    fun processSources(videoSources: ArrayList<VideoSource>?) {
        // A null or empty list is also how the recursion stops.
        if (videoSources.isNullOrEmpty()) return
        val videoSource = videoSources[0]
        // This consumes the caller's list, so it shrinks as sources are handled.
        videoSources.removeAt(0)
        if (videoSource.isCacheable) {
            val dataSpec = DataSpec(Uri.parse(videoSource.contentId))
            val progressListener = CacheProgressListener()

            // The cast requires this factory, built with the source's headers and cache key, to
            // yield a CacheDataSource, otherwise it throws on the calling thread.
            val CacheData = VideoPlayerManager.getInstance().getDataSourceProvider()
                .buildDataSourceFactory(
                    context, true, videoSource.httpRequestProperties, videoSource.cacheKey
                ).createDataSource() as CacheDataSource

            // The next source starts only after this write finishes, so sources cache one at a
            // time.
            GlobalScope.launch(Dispatchers.IO) {
                cacheSpec(dataSpec, progressListener, CacheData)
                processSources(videoSources)
            }
        } else {
            processSources(videoSources)
        }
    }

    private fun cacheSpec(
        dataSpec: DataSpec,
        progressListener: CacheWriter.ProgressListener,
        dataSource: CacheDataSource
    ) {
        try {
            // cache() blocks until the whole spec is written; failures are caught so
            // processSources still moves on.
            CacheWriter(dataSource, dataSpec, null, progressListener).cache()

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun log(priority: Int, methodName: String, extraMsg: String) {
        // For example, onCacheIgnored with "Reason 1" gives " methodName-onCacheIgnored
        // extraString- Reason 1".
        val logMessage = " methodName-".plus(methodName)
            .plus(" extraString- ").plus(extraMsg)
        VideoPlayerManager.getInstance().getLogger()
            .log(priority, logTag, logMessage)
    }

}
