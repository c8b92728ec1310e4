/*
 * Runs a GIF, sticker and emoji picker bottom sheet. It loads search tags through socialFeature,
 * uses the first tag as the default query, and fetches Giphy content for the selected media type.
 * Results and UI changes go to the view as ViewEvents with numbered codes. Typed text goes through
 * searchSubject, debounced, into getGiphyContent, while tab and tag selections call
 * getGiphyContent directly. Only one content request is held at a time in searchDisposable, while
 * the tag fetch and debounce stream live in compositeDisposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import base.BasePresenter
import o.ChatViewModel as SocialFeature
import o.PresenterDataEvent as ViewEvent

class GifBottomSheetPresenter(val socialFeature: SocialFeature) :
    BasePresenter<GifBottomSheetVM>(),
    GifBottomSheetVM.GifBottomSheetHandler {

    /**
     * Quiet period in milliseconds: if "c", "ca" and "cat" are typed within 500 ms of each other,
     * only "cat" is searched, once 500 ms pass with no new text.
     */
    private val DEBOUNCE_TIME = 500L
    var gifBottomSheetListener: IGifBottomSheetListener? = null
    /**
     * A PublishSubject replays nothing, so text sent before setUpSearchObservable subscribes is
     * dropped.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Kept apart from compositeDisposable so each new request can cancel the previous one without
     * ending the long-lived subscriptions.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Codes carried in ViewEvent for the view to act on; each must stay distinct.
     */
    companion object {
        const val SET_SEARCH_TAG = 1
        const val SHOW_RECENT_EMOJI_TAB = 2
        const val HIDE_RECENT_EMOJI_TAB = 3
        const val DISMISS_DIALOG = 4
        const val SHOW_SEARCH_CONTENT = 5
        const val EXPAND_BOTTOM_SHEET = 6
    }

    override fun initializeVM(): GifBottomSheetVM {
        val pageVM = GifBottomSheetVM(this)
        // The debounce subscription is set up before the tag fetch starts.
        setUpSearchObservable()
        getSearchTags(pageVM)
        return pageVM
    }

    fun setUpSearchObservable() {
        compositeDisposable.add(
            searchSubject.debounce(
                DEBOUNCE_TIME,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isSearch is true only for typed queries, which lets doOnNext in
                    // getGiphyContent record the searched text.
                    getGiphyContent(it, true)
                }, {})
        )
    }

    fun getSearchTags(pageVM: GifBottomSheetVM) {
        compositeDisposable.add(
            socialFeature.fetchSearch(SearchTag.GIF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Runs on the main thread after observeOn; a null tag list becomes an empty
                    // list.
                    mapSearchTag(it.getSearchTags?.values)
                }
                .subscribe(
                    {
                        onSearchTagSuccess(pageVM, it)
                    },
                    {
                        // On failure no tags are added, but visibility is still recomputed from
                        // the current tag list.
                        pageVM.updateSearchTagsVisibility()
                    }
                )
        )
    }

    fun onSearchTagSuccess(
        pageVM: GifBottomSheetVM,
        tagList: List<SearchTagVM>
    ) {
        pageVM.searchTags.addAll(tagList)
        pageVM.updateSearchTagsVisibility()
        val selectedTag = tagList.firstOrNull()
        // Refetches only when the first tag differs from the current selection: if both are
        // "hello", no duplicate request is made.
        if (selectedTag != null && selectedTag.tagName != pageVM.selectedSearchTag) {
            pageVM.selectedSearchTag = selectedTag.tagName
            getGiphyContent(pageVM.selectedSearchTag)
        }

        // it will set the search tag
        postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
    }

    fun mapSearchTag(searchTag: List<String?>?): List<SearchTagVM> {
        val tagList = mutableListOf<SearchTagVM>()
        // Null and blank entries are dropped: ["hi", null, " "] yields one SearchTagVM named "hi".
        searchTag?.filter {
            !it.isNullOrBlank()
        }?.map {
            it?.let { tagList.add(SearchTagVM(tagName = it)) }
        }
        return tagList
    }

    /**
     * Back first leaves search mode, clearing any typed text and restoring the recent/emoji tab;
     * only back pressed outside search mode dismisses the dialog.
     */
    fun onBackPressed() {
        if (pageVM.shouldShowSearchBack.get() == true) {
            if (!pageVM.typingTextField.get().isNullOrBlank()) {
                pageVM.clearSearchText()
            }
            pageVM.shouldShowSearchBack.set(false)
            postViewEvent(
                ViewEvent(
                    SHOW_RECENT_EMOJI_TAB, null
                )
            )
        } else {
            postViewEvent(
                ViewEvent(
                    DISMISS_DIALOG, null
                )
            )
        }
    }

    override fun onSearchBackClicked() {
        pageVM.shouldShowSearchBack.set(false)
        postViewEvent(
            ViewEvent(
                SHOW_RECENT_EMOJI_TAB, null
            )
        )
    }

    override fun onSearchStart(text: String) {
        searchSubject.onNext(text)
    }

    override fun onGiphyItemSelected(media: Media) {
        // Added to Giphy's recents, which GPHContent.recents serves when the recents tab is
        // selected.
        Giphy.recents.addMedia(media)
        gifBottomSheetListener?.onItemSelect(media)
        postViewEvent(
            ViewEvent(
                DISMISS_DIALOG, null
            )
        )
    }

    override fun onSearchMediaSuccess(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        count: Int
    ) {
        gifBottomSheetListener?.onMediaSearch(
            mediaType,
            searchType,
            searchKeyword,
            count
        )
    }

    /**
     * Reloads content for the new media type, using typed text when it is not blank and otherwise
     * the selected tag; for example, typed "  " falls back to the tag.
     */
    fun onBottomTabSelect(selectedOption: GPHContentType) {
        gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
        pageVM.selectedMediaType.set(selectedOption)
        pageVM.updateSearchTagsVisibility()
        pageVM.hideEmptyView()
        getGiphyContent(
            pageVM.typedText
                .ifBlank { pageVM.selectedSearchTag }
        )
    }

    fun onSearchTagSelected(position: Int) {
        // Positions at or beyond the tag list size are ignored.
        if (position < pageVM.searchTags.size) {
            pageVM.selectedSearchTag = pageVM.searchTags[position].tagName
            pageVM.hideEmptyView()
            // Once set, later typed searches no longer update searchedText in getGiphyContent.
            pageVM.isSearchTagSelected = true
            getGiphyContent(pageVM.selectedSearchTag)
        }
    }

    fun getGiphyContent(searchText: String, isSearch: Boolean = false) {
        // Cancels any in-flight request so that an older, slower query cannot post its content
        // after a newer one.
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }
        searchDisposable = getSearchObservable(searchText)
            .doOnSubscribe {
                // Loading is set when the request subscribes; in this method only the error path
                // sets it back to false.
                pageVM.isLoading.set(true)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!pageVM.isSearchTagSelected && isSearch)
                    pageVM.searchedText = searchText
            }
            .subscribe({
                postViewEvent(
                    ViewEvent(
                        SHOW_SEARCH_CONTENT,
                        it
                    )
                )
            }, {
                pageVM.isLoading.set(false)
            })
    }

    private fun getSearchObservable(s: String): Observable<GPHContent> {
        // fromCallable builds the content on the io thread when subscribed, reading the media type
        // at that moment; emoji and recents ignore the search text.
        return Observable.fromCallable {
            when (pageVM.selectedMediaType.get()) {
                GPHContentType.sticker -> GPHContent.searchQuery(
                    s,
                    mediaType = MediaType.sticker
                )
                GPHContentType.emoji -> GPHContent.emoji
                GPHContentType.recents -> GPHContent.recents
                else -> GPHContent.searchQuery(
                    s,
                    mediaType = MediaType.gif
                )
            }.apply {
                // Every content type gets the g rating filter.
                setRating(RatingType.g)
            }
        }
    }

    fun getSpanCount(): Int {
        return pageVM.spanCount
    }

    fun onKeyboardOpened() {
        // Search mode is entered, and the tab hidden, only when not already in search mode, while
        // the sheet is expanded on every keyboard open.
        if (pageVM.shouldShowSearchBack.get() == false) {
            pageVM.shouldShowSearchBack.set(true)
            postViewEvent(
                ViewEvent(
                    HIDE_RECENT_EMOJI_TAB, null
                )
            )
        }
        postViewEvent(
            ViewEvent(
                EXPAND_BOTTOM_SHEET, null
            )
        )
    }

    override fun onDestroy() {
        // The content request sits outside compositeDisposable, so it is disposed here before the
        // base cleanup.
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }
        super.onDestroy()
    }
}
