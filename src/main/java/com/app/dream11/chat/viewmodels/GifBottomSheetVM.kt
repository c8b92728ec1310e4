/*
 * Holds the data-bound state of a Giphy picker sheet for gifs, stickers, emoji and recents.
 * Setting typedText trims the input and mirrors it into typingTextField. It also refreshes tag and
 * empty-state visibility and asks the handler to search, using selectedSearchTag when the trimmed
 * text is blank. The callers set searchTags, isSearchTagSelected and searchedText, and the grid
 * callback reads them when results arrive. That callback also sets the loading, empty-state and
 * grid flags. shouldShowSearch, isEmojiORStickerSelected and spanCount follow selectedMediaType.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.app.dream11.BR
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(val handler: GifBottomSheetHandler?) : BaseObservable() {

    val selectedMediaType = RxObservableField(GPHContentType.gif)

    val shouldShowSearch = RxObservableField(selectedMediaType.asObservable().map {
        (it == GPHContentType.gif || it == GPHContentType.sticker)
    })

    val shouldShowSearchTags = ObservableField(false)

    val shouldShowSearchBack = ObservableField(false)

    val shouldShowRecentEmptyState = ObservableField(false)

    val shouldShowEmptyState = ObservableField(false)

    val shouldShowGiphyView = ObservableField(false)

    val isLoading = ObservableField(false)

    /**
     * Gives the number of grid columns for the current media type: two for gif and for any type
     * not listed, three for sticker and emoji.
     */
    val spanCount: Int
        get() = when (selectedMediaType.get()) {
            GPHContentType.gif -> 2
            GPHContentType.sticker -> 3
            GPHContentType.emoji -> 3
            else -> 2
        }

    val isEmojiORStickerSelected = RxObservableField(selectedMediaType.asObservable().map {
        (it == GPHContentType.emoji || it == GPHContentType.sticker)
    })

    var isSearchTagSelected = false

    // Default search tag used when nothing has been typed
    var selectedSearchTag = "ExampleBrand"

    var searchedText = ""

    /**
     * Tags show only when the box is empty, at least one tag exists and the type is gif or
     * sticker. Typing "a", or switching to emoji, hides them.
     */
    fun updateSearchTagsVisibility() {
        shouldShowSearchTags.set(typedText.isEmpty()
                && searchTags.isNotEmpty() && (selectedMediaType.get() == GPHContentType.gif
                || selectedMediaType.get() == GPHContentType.sticker))
    }

    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true)
            shouldShowEmptyState.set(false)
        if (shouldShowRecentEmptyState.get() == true)
            shouldShowRecentEmptyState.set(false)
    }

    fun clearSearchText() {
        typedText = ""
    }

    @get:Bindable
    var typedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.typedText)
            // The raw value is stored and notified. The trimmed copy feeds typingTextField and the
            // search request, so entering "  " searches selectedSearchTag.
            val typedText = value.trim()
            typingTextField.set(typedText)
            updateSearchTagsVisibility()
            hideEmptyView()
            handler?.onSearchStart(if (typedText.isNotEmpty()) typedText else selectedSearchTag)
        }

    val typingTextField = RxObservableField(typedText)

    val showCloseField = RxObservableField(typingTextField.asObservable().map {
        typedText.isNotEmpty()
    })

    var searchTags: ArrayList<SearchTagVM> = ArrayList()

    /**
     * Text is cleared only when it is non-blank, because clearing goes through the typedText
     * setter and starts a new search. Backing out of an empty box therefore only tells the
     * handler.
     */
    val onSearchBackClick: () -> Unit = {
        shouldShowSearchBack.set(false)
        if (typingTextField.get().isNullOrBlank().not())
            clearSearchText()
        handler?.onSearchBackClicked()
    }

    val onSearchCancelClick = {
        clearSearchText()
    }

    val giphyCallback = object : GPHGridCallback {
        override fun contentDidUpdate(resultCount: Int) {
            isLoading.set(false)
            when (selectedMediaType.get()) {
                // For recents, emptiness comes from the stored recents count, not resultCount. The
                // grid is shown only when neither empty flag is true.
                GPHContentType.recents -> shouldShowRecentEmptyState.set(Giphy.recents.count() == 0)
                else -> shouldShowEmptyState.set(resultCount == 0)
            }
            shouldShowGiphyView.set(shouldShowRecentEmptyState.get() != true && shouldShowEmptyState.get() != true)
            // Reports a result once per quick-tag or typed search, with "quick" taking priority.
            // Both markers are then reset, so later grid updates go unreported until one of them
            // is set again.
            if (isSearchTagSelected || searchedText.isNotEmpty()) {
                val eventType = if (isSearchTagSelected) "quick" else "manual"
                val searchValue = if (isSearchTagSelected) selectedSearchTag else searchedText
                handler?.onSearchMediaSuccess(selectedMediaType.get()?.name ?: GPHContentType.gif.name, eventType, searchValue, resultCount)
                isSearchTagSelected = false
                searchedText = ""
            }
        }

        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    interface GifBottomSheetHandler {
        fun onSearchStart(searchTag: String)
        fun onSearchMediaSuccess(mediaType: String, eventType: String, searchTag: String, matchedCount: Int)
        fun onGiphyItemSelected(media: Media)
        fun onSearchBackClicked()
    }
}
