package common

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

/** Loads a picture from a URL off the main thread and hands the Bitmap back on the main thread. */
object ImageLoader {
  interface DrawableLoadCallback {
    fun onDrawableLoadSuccess(resource: Any?)
    fun onDrawableLoadFailed()
  }

  /** The same callback for callers that take the picture as a Bitmap. */
  interface Callback<T> {
    fun onDrawableLoadSuccess(resource: T)
    fun onDrawableLoadFailed()
  }

  private val executor = Executors.newSingleThreadExecutor()
  private val main = Handler(Looper.getMainLooper())

  @JvmStatic
  fun load(context: Context, url: String, callback: DrawableLoadCallback) {
    executor.execute {
      val bitmap = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
      } catch (e: Exception) {
        null
      }
      main.post { if (bitmap != null) callback.onDrawableLoadSuccess(bitmap) else callback.onDrawableLoadFailed() }
    }
  }

  @JvmStatic
  fun load(context: Context, url: String, callback: Callback<android.graphics.Bitmap>) {
    load(context, url, object : DrawableLoadCallback {
      override fun onDrawableLoadSuccess(resource: Any?) = callback.onDrawableLoadSuccess(resource as android.graphics.Bitmap)
      override fun onDrawableLoadFailed() = callback.onDrawableLoadFailed()
    })
  }
}
