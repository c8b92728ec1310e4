package common

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors
import o.`ActionBarDrawerToggle$FrameworkActionBarDelegate`.DrawableLoadCallback

/**
 * Loads a picture from a URL off the main thread and hands the Bitmap back on the main thread, to
 * the tree's image callback (o.ActionBarDrawerToggle$FrameworkActionBarDelegate.DrawableLoadCallback).
 */
object ImageLoader {
  private val executor = Executors.newSingleThreadExecutor()
  private val main = Handler(Looper.getMainLooper())

  @JvmStatic
  fun load(context: Context, url: String, callback: DrawableLoadCallback<in android.graphics.Bitmap>) {
    executor.execute {
      val bitmap = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
      } catch (e: Exception) {
        null
      }
      main.post { if (bitmap != null) callback.onDrawableLoadSuccess(bitmap) else callback.onDrawableLoadFailed() }
    }
  }
}
