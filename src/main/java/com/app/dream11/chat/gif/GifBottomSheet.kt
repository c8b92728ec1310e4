/*
 * Shows a bottom-sheet dialog where the user picks GIFs, stickers or emoji from a Giphy grid, with
 * a presenter making the decisions and sending them back as numbered events. When the dialog is
 * shown, onShow inflates a bottom tab strip into the sheet container and adds four content-type
 * tabs, and each tab selection is passed to the presenter. The presenter answers through
 * onDataViewEvent with search tags, grid content, showing or hiding tabs, expanding or dismissing
 * the sheet. isKeyboardOpen is set by the keyboard watcher and cleared by grid scrolling. All
 * listeners and the keyboard watcher are detached in onDestroyView.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.chat.ui.CustomTabLayout
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import base.BasePresenter
import common.GifBottomSheetBinding
import com.giphy.sdk.ui.pagination.GPHContent as GifContent
import com.giphy.sdk.ui.GiphyLoadingProvider
import common.KeyboardUtil
import o.PresenterDataEvent as PageEvent
import common.ChatComponent as RepositoryProvider
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import util.ViewUtils

class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>(), DialogInterface.OnShowListener,
    DialogInterface.OnKeyListener,
    KeyboardUtil.OnKeyboardOpenListener {

    /**
     * Read only once, when the lazy presenter is first created, so it must be assigned before the
     * presenter is first used; later reassignment does not reach the presenter.
     */
    var mListener: IGifBottomSheetListener? = null
    /**
     * Null until onViewCreated, and also null if the base binding is of another type, so every use
     * is null-safe.
     */
    private var viewBinding: GifBottomSheetBinding? = null
    /**
     * Comes from the strip inflated in onShow, not from the fragment layout, so it stays null
     * until the dialog has been shown.
     */
    private var tlBottom: CustomTabLayout? = null
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Lets a scroll hide the keyboard only once for each time it opens.
     */
    private var isKeyboardOpen = false

    /**
     * Built on first access, which is usually getPresenter from the base class, and then shared by
     * all the listeners below.
     */
    private val gifBottomSheetPresenter: GifBottomSheetPresenter by lazy {
        val gifBottomSheetPresenter = RepositoryProvider.getInstance().createGifBottomSheetPresenter()
        gifBottomSheetPresenter.gifBottomSheetListener = mListener
        return@lazy gifBottomSheetPresenter
    }
    private val loadingProviderClient = object : GiphyLoadingProvider {
        // Every grid cell gets the same placeholder, whatever its position.
        override fun getLoadingDrawable(position: Int): Drawable {
            return resources.getDrawable(
                R.drawable.bg_gif_loading, null
            )
        }
    }

    private val giphySearchCallback = object : GPHSearchGridCallback {
        override fun didLongPressCell(gifView: GifView) {
        }

        override fun didTapUsername(username: String) {
        }

        override fun didScroll(dx: Int, dy: Int) {
            // Only vertical movement counts; horizontal scrolls, or scrolls while the keyboard is
            // closed, do nothing.
            if (dy != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                viewBinding?.searchEditText?.let {
                    ViewUtils.hideKeyboard(activity, it)
                }
            }
        }

    }

    private val bottomTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only tabs tagged with a GPHContentType in setBottomTabs are passed on; untagged tabs
            // are ignored.
            tab?.tag?.let {
                if (it is GPHContentType)
                    gifBottomSheetPresenter.onBottomTabSelect(it)
            }
        }
    }

    private val searchTagSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is treated as the first tag, position 0.
            gifBottomSheetPresenter.onSearchTagSelected(tab?.position ?: 0)
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_chat_gif
    }

    override fun getPresenter(): BasePresenter<GifBottomSheetVM> {
        return gifBottomSheetPresenter
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        viewBinding = binding as? GifBottomSheetBinding

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registered on the dialog so that back presses reach onKey and showing reaches onShow,
        // where the sheet container first exists.
        dialog.setOnKeyListener(this)
        dialog.setOnShowListener(this)
        return dialog
    }

    /**
     * Each view-model update sets the sheet height again and re-attaches the grid's loading
     * provider and scroll callback.
     */
    override fun onPageVMUpdate(pageVM: GifBottomSheetVM) {
        binding?.run {
            // 21 is the data binding variable id of the page view model
            setVariable(21, pageVM)
        }
        this.setBottomSheetHeight()
        viewBinding?.giphyGridView?.setGiphyLoadingProvider(loadingProviderClient)
        viewBinding?.giphyGridView?.setSearchCallback(giphySearchCallback)
    }


    override fun setSheetStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.UploaderBottomSheetDialog)
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as? SheetDialog)?.apply {
            findViewById<View>(R.id.coordinator)
            // The strip is added to the sheet's container with bottom gravity, so it stays pinned
            // at the bottom, over the sheet content.
            val bottomSheet = findViewById<FrameLayout>(R.id.container)
            val inflater = layoutInflater
            val addView =
                inflater.inflate(R.layout.custom_gif_layout_bottom_sheet, null)
            tlBottom = addView.findViewById(R.id.tlBottom)
            addView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    .apply {
                        gravity = Gravity.BOTTOM
                    }
            bottomSheet?.addView(addView)
            // Must come after tlBottom is assigned, because setBottomTabs works only on a non-null
            // tlBottom.
            setBottomTabs()
            activity?.let {
                // Created only while attached to an activity; if it is not, keyboardUtil stays
                // null and onKeyboardOpen is never called.
                keyboardUtil = KeyboardUtil(it, addView, this@GifBottomSheet, false, 8)
            }
        }
    }


    /**
     * Called from onDestroyView to close the keyboard and stop keyboard watching before the view
     * goes away.
     */
    private fun viewDismissed() {
        viewBinding?.let {
            ViewUtils.hideKeyboard(activity, it.searchEditText)
        }
        keyboardUtil?.unregister()
    }

    private fun setBottomSheetHeight() {
        // The binding root's parent is the sheet view inside the CoordinatorLayout, and its layout
        // params carry the BottomSheetBehavior; if either is missing, nothing changes.
        val view = (binding?.root?.parent as? View)
        (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            params.height = resources.displayMetrics.heightPixels
            (params.behavior as BottomSheetBehavior<*>).apply {
                // Peek height is the screen height minus the bottom tab height in pixels; with a
                // 2000 px screen and a 150 px tab, peek is 1850 px.
                peekHeight =
                    (resources.displayMetrics.heightPixels -
                        resources.getDimension(R.dimen.chat_gif_bottom_tab_height)
                    ).toInt()
            }

        }
    }

    private fun expandBottomSheet() {
        val view = (binding?.root?.parent as? View)
        (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            (params.behavior as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The tabs sit at fixed positions 0 recents, 1 gif, 2 sticker, 3 emoji, and
     * hideRecentAndEmojiTab and showRecentAndEmojiTab depend on these indices.
     */
    private fun setBottomTabs() {
        tlBottom?.let { tabLayout ->
            tabLayout.newTab().apply {
                icon = ContextCompat.getDrawable(
                    tabLayout.context,
                    R.drawable.selector_chat_gif_recent
                )
                tag = GPHContentType.recents
                tabLayout.addTab(this)
            }
            tabLayout.newTab().apply {
                icon = ContextCompat.getDrawable(
                    tabLayout.context,
                    R.drawable.selector_chat_gif
                )
                tag = GPHContentType.gif
                tabLayout.addTab(this)
            }
            tabLayout.newTab().apply {
                icon = ContextCompat.getDrawable(
                    tabLayout.context,
                    R.drawable.selector_chat_sticker
                )
                tag = GPHContentType.sticker
                tabLayout.addTab(this)
            }
            tabLayout.newTab().apply {
                icon = ContextCompat.getDrawable(
                    tabLayout.context,
                    R.drawable.selector_chat_emoji
                )
                tag = GPHContentType.emoji
                tabLayout.addTab(this)
            }
            // TabLayout auto-selects the first tab added, but the listener is attached only
            // afterwards, so the presenter first hears of the gif tab selected on the next line.
            tabLayout.addOnTabSelectedListener(bottomTabSelectedListener)
            tabLayout.getTabAt(1)?.select()
        }
    }

    private fun setSearchTags(tags: List<SearchTagVM>) {
        // The first tag gets this padding on both sides and every other tag only on its right, so
        // each tag is separated by one padding and the row has equal edge gaps.
        val padding = resources.getDimension(R.dimen.padding_8).toInt()
        tags.forEachIndexed { index, searchTagVM ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.gif_custom_search_tab_item,
                null
            ) as? LinearLayout
            // A tag is skipped if the inflated view is not a LinearLayout or has no txt_name text
            // view.
            view?.findViewById<TextView>(R.id.txt_name)?.apply {
                text = searchTagVM.tagName

                if (index == 0) {
                    view.setPadding(padding, 0, padding, 0)
                } else {
                    view.setPadding(0, 0, padding, 0)
                }
                viewBinding?.tabLayout?.run {
                    val newTab = newTab().apply {
                        customView = view
                    }
                    addTab(newTab)
                }
            }
        }
        // Attached after the tabs are added, so the automatic selection of the first tag does not
        // reach the presenter.
        viewBinding?.tabLayout?.addOnTabSelectedListener(searchTagSelectedListener)
    }

    override fun onDataViewEvent(eventData: Any?) {
        (eventData as? PageEvent)?.let { pageEvent ->
            when (pageEvent.id) {
                // search tags loaded
                1 -> {
                    (pageEvent.data as? List<SearchTagVM>)?.let {
                        setSearchTags(it)
                    }
                }
                // search field left: hide keyboard and restore tabs
                2 -> {
                    viewBinding?.searchEditText?.clearFocus()
                    activity?.let {
                        viewBinding?.searchEditText?.let {
                            ViewUtils.hideKeyboard(activity, it)
                        }
                    }
                    showRecentAndEmojiTab()
                }
                // The presenter asks to hide the recents and emoji tabs.
                3 -> {
                    hideRecentAndEmojiTab()
                }
                // The presenter asks to close the sheet.
                4 -> {
                    this.dismiss()
                }
                // new grid content
                5 -> {
                    (pageEvent.data as? GifContent)?.let {
                        // The span count is set before the content, so the new results are laid
                        // out with the presenter's column count.
                        viewBinding?.giphyGridView?.spanCount = gifBottomSheetPresenter.getSpanCount()
                        viewBinding?.giphyGridView?.setContent(it)
                    }
                }
                // The presenter asks to expand the sheet fully.
                6 -> {
                    this.expandBottomSheet()
                }
            }
        }
    }

    private fun hideRecentAndEmojiTab() {
        tlBottom?.let {
            val selectedPosition = it.selectedTabPosition
            // If the selected tab is about to be hidden, selection first moves to the gif tab;
            // this also calls the presenter through bottomTabSelectedListener.
            if (selectedPosition == 0 || selectedPosition == 3) {
                it.getTabAt(1)?.select()
            }
            (it.getChildAt(0) as? ViewGroup)?.run {
                getChildAt(0)?.visibility = View.GONE
                getChildAt(3)?.visibility = View.GONE
            }
        }
    }

    private fun showRecentAndEmojiTab() {
        (tlBottom?.getChildAt(0) as? ViewGroup)?.run {
            getChildAt(0)?.visibility = View.VISIBLE
            getChildAt(3)?.visibility = View.VISIBLE
        }
    }

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // A back key is consumed on both down and up, so the dialog never cancels itself, and the
        // presenter reacts only on up, once per press; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent != null) {
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Listeners are removed before the base class tears down the view, so no tab callbacks
        // reach the presenter afterwards.
        viewBinding?.tabLayout?.removeOnTabSelectedListener(searchTagSelectedListener)
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()
    }

    override fun onKeyboardOpen() {
        // Scrolling the grid after this point hides the keyboard once, through
        // giphySearchCallback.
        isKeyboardOpen = true
        gifBottomSheetPresenter.onKeyboardOpened()
    }
}
