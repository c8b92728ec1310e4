package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/** What the GIF sheet tells the chat window: the media picked, the tab chosen, a search made. */
interface IGifBottomSheetListener {
    fun onItemSelect(media: Media)

    fun onMediaTypeSelected(mediaType: String)

    fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, resultCount: Int)
}
