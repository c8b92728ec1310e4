// Stand-in for the Giphy SDK's GIF grid (com.giphy.sdk:ui, not served). setContent loads the
// content off the main thread (from the stand-in server, see GPHContent) and shows one cell per
// media (an ImageView holding the media as its tag and the loading drawable: no GIF is decoded
// here), in rows of spanCount; tapping a cell reports the media to the callback, and each load
// reports its result count (0 when loading failed). The search callback is kept; the grid neither
// scrolls nor long-presses here.
package com.giphy.sdk.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import java.util.concurrent.Executors

class GiphyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var callback: GPHGridCallback? = null
    var spanCount = 2
    var content: GPHContent? = null
        private set
    private var searchCallback: GPHSearchGridCallback? = null
    private var loadingProvider: GiphyLoadingProvider? = null
    private val main = Handler(Looper.getMainLooper())

    init {
        orientation = VERTICAL
    }

    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider) {
        loadingProvider = provider
    }

    fun setSearchCallback(callback: GPHSearchGridCallback) {
        searchCallback = callback
    }

    fun setContent(content: GPHContent) {
        this.content = content
        loader.execute {
            val media = try { content.load() } catch (e: Exception) { emptyList() }
            main.post { if (this.content === content) show(media) }
        }
    }

    private fun show(media: List<Media>) {
        removeAllViews()
        media.chunked(spanCount.coerceAtLeast(1)).forEachIndexed { row, items ->
            val line = LinearLayout(context)
            items.forEachIndexed { column, item ->
                line.addView(ImageView(context).apply {
                    tag = item
                    contentDescription = item.id
                    setImageDrawable(loadingProvider?.getLoadingDrawable(row * spanCount + column))
                    setOnClickListener { callback?.didSelectMedia(item) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(line)
        }
        callback?.contentDidUpdate(media.size)
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor { r -> Thread(r, "giphy-grid").apply { isDaemon = true } }
    }
}
