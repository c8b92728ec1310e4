/*
 * Each call builds a cold Observable that, once subscribed, takes the picture URL of the entry's
 * first model and then either emits the key with null at once or asks the image loader for a
 * bitmap and emits from its callback. Each of the three paths emits one pair and then completes,
 * so a downstream collector gets one result per entry.
 */
package com.app.dream11.chat

import android.content.Context
import android.graphics.Bitmap
import o.ImageLoadingUtils as ImageLoader
import o.ImageLoadingUtils.DrawableLoadCallback
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Function type to handle Entry<String, ArrayList<ChatNotificationModel>> -> source emitting the entry key
 * paired with the loaded picture of its first model, or null when there is no picture or loading fails
 */
internal class ChatNotificationEntryToImage(private val context: Context) : Function1<Map.Entry<String,ArrayList<ChatNotificationModel>>, ObservableSource<out Pair<String, Bitmap?>>> {
    override fun invoke(entry: Map.Entry<String,ArrayList<ChatNotificationModel>>): ObservableSource<out Pair<String, Bitmap?>> {
        val context = context
        // Nothing is loaded until subscription; an empty model list falls through to the null-URL
        // branch.
        return Observable.create { emitter ->
            val urlToLoad = when {
                entry.value.isNotEmpty() -> entry.value.first().chatNotificationPicUrl
                else -> null
            }
            when {
                urlToLoad.isNullOrBlank() -> {
                    emitter.onNext(Pair(entry.key, null))
                    emitter.onComplete()
                }
                else -> {
                    ImageLoader.fetchBitmapWithOptions(context, urlToLoad, object : DrawableLoadCallback<Bitmap> {
                        override fun onDrawableLoadSuccess(resource: Bitmap) {
                            emitter.onNext(Pair(entry.key, resource))
                            emitter.onComplete()
                        }
                        // A failed load still emits the key, so the entry is not dropped from the
                        // collected map.
                        override fun onDrawableLoadFailed() {
                            emitter.onNext(Pair(entry.key, null))
                            emitter.onComplete()
                        }
                    })
                }
            }
        }
    }
}
