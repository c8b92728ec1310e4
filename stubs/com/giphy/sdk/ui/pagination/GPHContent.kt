// Stand-in for the Giphy SDK's grid content (com.giphy.sdk:ui, not served): what a GiphyGridView
// shows (a search, the emoji set or the recents) and its loading. Searches and emoji come from the
// Giphy API's paths (v1/gifs/search, v1/stickers/search, v2/emoji) under the base URL in the
// "giphy.api.url" setting, which runs point at the stand-in server (stubs.server.StandInServer);
// recents are the media picked on this device (Giphy.recents).
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.Giphy
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class GPHContent private constructor(val requestType: String, val mediaType: MediaType, val searchQuery: String) {
    var ratingType: RatingType = RatingType.pg13
        private set

    fun setRating(ratingType: RatingType): GPHContent {
        this.ratingType = ratingType
        return this
    }

    /** The media of this content, newest or best first; throws IOException when the API fails. */
    @Throws(IOException::class)
    fun load(): List<Media> {
        if (requestType == RECENTS) return Giphy.recents.all()
        val base = System.getProperty(API_URL_SETTING) ?: throw IOException("no Giphy API: $API_URL_SETTING is not set")
        val path = when {
            requestType == EMOJI -> "v2/emoji"
            mediaType == MediaType.sticker -> "v1/stickers/search"
            else -> "v1/gifs/search"
        }
        val url = URL(base.trimEnd('/') + "/" + path + "?api_key=" + enc(Giphy.apiKey) + "&q=" + enc(searchQuery) +
                "&rating=" + ratingType.name)
        val connection = url.openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) throw IOException("Giphy API answered ${connection.responseCode}")
            val data = JSONObject(connection.inputStream.bufferedReader().readText()).optJSONArray("data")
            return (0 until (data?.length() ?: 0)).map { i -> media(data!!.getJSONObject(i)) }
        } finally {
            connection.disconnect()
        }
    }

    private fun media(json: JSONObject): Media {
        val original = json.optJSONObject("images")?.optJSONObject("original")
        val image = original?.let { Image(it.optString("url", null), it.optString("width", "0").toInt(), it.optString("height", "0").toInt()) }
        val type = MediaType.values().firstOrNull { it.name == json.optString("type") } ?: mediaType
        return Media(json.getString("id"), type, Images(image))
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    companion object {
        /** The setting holding the Giphy API's base URL. */
        const val API_URL_SETTING = "giphy.api.url"
        private const val SEARCH = "search"
        private const val EMOJI = "emoji"
        private const val RECENTS = "recents"

        fun searchQuery(search: String, mediaType: MediaType = MediaType.gif, ratingType: RatingType = RatingType.pg13): GPHContent =
            GPHContent(SEARCH, mediaType, search).setRating(ratingType)

        val emoji: GPHContent
            get() = GPHContent(EMOJI, MediaType.emoji, "")

        val recents: GPHContent
            get() = GPHContent(RECENTS, MediaType.gif, "")
    }
}
