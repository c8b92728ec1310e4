package com.app.dream11.chat.viewmodels

import android.net.Uri
import android.view.MotionEvent
import o.LinkMetadata

/** The link preview card of a message or of the text being typed: site, title, text and image. */
class UrlPreviewVM(val urlPreview: LinkMetadata, private val clickListener: URLPreviewClickListener?) {

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, vm: UrlPreviewVM)
        fun onUrlPreviewDoubleTapped(motionEvent: MotionEvent)
        fun onUrlPreviewLongClick(motionEvent: MotionEvent)
    }

    val title: String? get() = urlPreview.title
    val description: String? get() = urlPreview.description
    val image: String? get() = urlPreview.imageUrl

    /** The site the link points to, shown above the title. */
    val host: String? get() = urlPreview.url?.let { Uri.parse(it).host }

    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            clickListener?.onUrlPreviewLongClick(motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            clickListener?.onUrlPreviewDoubleTapped(motionEvent)
        }

        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            urlPreview.url?.let { clickListener?.onUrlPreviewClicked(it, this@UrlPreviewVM) }
        }
    }
}
