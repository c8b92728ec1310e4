// Stand-in for the Giphy UI SDK's entry point (com.giphy.sdk:ui, not served). There is no Giphy
// server here: configure only keeps the API key the app gives it; recents are the media picked on
// this device, newest first.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {
    /** The API key of the last configure call ("" before any). */
    var apiKey: String = ""
        private set

    /** The media picked recently, newest first. */
    val recents = GPHRecents()

    @JvmStatic
    @JvmOverloads
    fun configure(context: Context, apiKey: String, verificationMode: Boolean = false) {
        this.apiKey = apiKey
    }
}

/** The recently picked media (in memory here; the SDK keeps them in its preferences). */
class GPHRecents {
    private val media = ArrayList<com.giphy.sdk.core.models.Media>()

    fun count(): Int = media.size

    /** Puts the media first, once (a media picked again moves to the front). */
    fun addMedia(picked: com.giphy.sdk.core.models.Media) {
        media.removeAll { it.id == picked.id }
        media.add(0, picked)
    }

    fun all(): List<com.giphy.sdk.core.models.Media> = ArrayList(media)
}
