// Stand-in for the Giphy SDK's GIF view (com.giphy.sdk:ui, not served), a Fresco drawee view as in
// the SDK. There is no Giphy server here: setMediaWithId shows the placeholder and reports the media
// as not found; play and pause only record the state.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.giphy.sdk.core.models.enums.RenditionType

open class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {
    var mediaId: String? = null
        private set
    var isPlaying = false
        private set

    /** The scale type of the GIF inside the view (Fresco's, not ImageView's). */
    @get:JvmName("getMediaScaleType")
    @set:JvmName("setMediaScaleType")
    var scaleType: ScalingUtils.ScaleType?
        get() = hierarchy.actualImageScaleType
        set(value) { hierarchy.setActualImageScaleType(value) }

    fun setMediaWithId(id: String, renditionType: RenditionType? = RenditionType.original, placeholder: Drawable? = null,
                       onCompletion: ((Any?, Throwable?) -> Unit)? = null) {
        mediaId = id
        hierarchy.setPlaceholderImage(placeholder)
        onCompletion?.invoke(null, IllegalStateException("GIF $id not found: no Giphy server"))
    }

    /** No GIF ever loads here, so the callback is never run. */
    @Suppress("UNUSED_PARAMETER")
    fun setOnPingbackGifLoadSuccess(callback: () -> Unit) {
    }

    fun setBackgroundVisible(showBackground: Boolean) {
        if (!showBackground) background = null
    }

    fun recycle() {
        mediaId = null
        isPlaying = false
        setImageURI(null as String?)
    }

    fun play() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }
}
