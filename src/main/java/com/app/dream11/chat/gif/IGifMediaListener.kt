package com.app.dream11.chat.gif

/** Told when a GIF message's media has loaded (throwable null) or failed to load. */
interface IGifMediaListener {
    fun onMediaResponse(mediaId: String, throwable: Throwable?)
}
