/*
 * Shows a bottom sheet listing who reacted to a chat message, with its data and actions coming
 * from a presenter taken from ChatComponent. When the presenter posts a page VM, onPageVMUpdate
 * binds it and, the first time only, builds one pager page for a DM channel or one page per
 * reaction with a matching custom tab otherwise. Tab selection recolors the count labels and
 * reports the selected key to the presenter. Presenter view events either dismiss the sheet or
 * rewrite one tab's count, and the sheet height is fixed at 60% of the screen once the view
 * exists.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import common.ChatComponent
import base.BasePresenter as PagePresenter
import common.TabItemHelper
import o.FlowPagerAdapter as ReactionPagerAdapter
import o.PresenterDataEvent as ViewEvent

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(), TabLayout.OnTabSelectedListener {

  private var adapter: ReactionPagerAdapter? = null

  /**
   * Fetched from the ChatComponent instance when the fragment is constructed; it serves as this
   * sheet's presenter, its bottom sheet listener and its reaction data source.
   */
  val reactionViewAllPresenter: ChatReactionViewAllPresenter =
    ChatComponent.getInstance().chatReactionViewAllPresenter

  fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
    return reactionViewAllPresenter
  }

  fun setListener(listener: IReactionBottomSheetListener?) {
    reactionViewAllPresenter.setListener(listener)
  }

  override fun getPresenter(): PagePresenter<ReactionViewAllBottomSheetVM> = reactionViewAllPresenter

  override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM) {
    binding?.setVariable(BR.viewModel, pageVM)
    // The adapter is built only on the first VM update; later updates only rebind the view model,
    // so pages and tabs are not rebuilt.
    if (adapter == null) {
      adapter = ReactionPagerAdapter(childFragmentManager)
      val reactionList = reactionViewAllPresenter.getChatReactionList()
      val reactionTabs = reactionViewAllPresenter.getReactionTabs()
      // A DM channel gets a single page holding the whole reaction list, created with a true flag
      // and shown without tabs.
      if (reactionViewAllPresenter.isDMChannel()) {
        val reactionListingFlowState: ChatReactionUserListingFlowState = ChatReactionUserListingFlowState(reactionViewAllPresenter.getChatReactionList(), reactionViewAllPresenter.getMessageId(),
            reactionViewAllPresenter.getChannelUrl(), reactionViewAllPresenter.getSenderId(), true)
        adapter?.addFlowState(reactionListingFlowState, 0)
      } else {
        // Otherwise each reaction gets its own page with a one-item list, at the same index as its
        // tab from getReactionTabs.
        for ((index, reaction) in reactionList.withIndex()) {
          val list = arrayListOf(reaction)
          val reactionListingFlowState: ChatReactionUserListingFlowState = ChatReactionUserListingFlowState(list, reactionViewAllPresenter.getMessageId(),
              reactionViewAllPresenter.getChannelUrl(), reactionViewAllPresenter.getSenderId(), false)
          adapter?.addFlowState(reactionListingFlowState, index)
        }
      }
      view?.findViewById<ViewPager>(R.id.vpReactionTabs)?.apply pager@{
        adapter = this@ChatReactionViewAllBottomSheet.adapter
        if (!reactionViewAllPresenter.isDMChannel()) {
          view?.findViewById<TabLayout>(R.id.reactionsTabs)?.apply tabs@{
            // setupWithViewPager links tab selection to page changes, and the tabs it generates
            // from the adapter are then removed and replaced by custom ones built from the
            // reaction keys and counts.
            this.setupWithViewPager(this@pager)
            this.removeAllTabs()
            reactionTabs.forEachIndexed { index, reactionTabVM ->
              TabItemHelper.addTab(this, index, reactionTabVM.key,
                  this@ChatReactionViewAllBottomSheet.resources.getString(R.string.reaction_count, reactionTabVM.count), reactionTabVM.drawable)
            }

            this@ChatReactionViewAllBottomSheet.resources.apply {
              // Applied only after all tabs are added, because it changes the existing tab views.
              this@tabs.setCustomMarginBetweenTabs(getDimensionPixelOffset(R.dimen.dp_12),
                  getDimensionPixelOffset(R.dimen.dp_6))
            }
            // The listener is added before tab 0 is selected, so selection changes from here on
            // reach onTabSelected.
            addOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
            if (this.tabCount > 0) this.getTabAt(0)?.select()
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setBottomSheetHeight()
  }

  override fun getFragmentLayout() = R.layout.layout_reaction_view_all_bottomsheet

  override fun setSheetStyle() {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialogWithoutEnterExitAnimation)
  }

  /**
   * Sets each tab view's minimum width and horizontal padding to zero, then spaces the tabs with
   * margins; if the first child is not a ViewGroup, nothing changes. Example with three tabs and
   * offsets of 12 and 6: tab 0 gets start 12 and end 6, tab 1 gets end 6, and tab 2 gets end 12.
   */
  private fun TabLayout.setCustomMarginBetweenTabs(paddingLeft: Int, paddingRight: Int) {
    val tabStrip = getChildAt(0)
    if (tabStrip !is ViewGroup) {
      return
    }

    val tabCount = tabStrip.childCount

    for (i in 0 until tabCount) {
      val tabView = tabStrip.getChildAt(i)
      // reset minimum width
      tabView.minimumWidth = 0
      tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)

      val layoutParams = tabView.layoutParams
      // Tabs without margin layout params keep their zeroed padding but get no margins.
      if (layoutParams !is ViewGroup.MarginLayoutParams) {
        continue
      }
      // first tab gets the outer margin at its start
      if (i == 0) {
        layoutParams.marginStart = paddingLeft
      }
      // last tab gets the outer margin at its end, the others the inner one
      layoutParams.marginEnd = if (i < tabCount - 1) paddingRight else paddingLeft
    }
    requestLayout()
  }

  /**
   * Example: a screen 2000 px high gives maxHeight 1200, used both as the content height and the
   * sheet's peek height. Any exception from the casts is caught and printed, leaving the default
   * height.
   */
  private fun setBottomSheetHeight() {
    try {
      val displayMetrics = resources.displayMetrics
      val height = displayMetrics.heightPixels
      val maxHeight = (height * 60) / 100
      val mContext = context
      if (null != mContext) {
        val parent = binding?.root?.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        binding?.root?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
        (params.behavior as BottomSheetBehavior<*>).peekHeight = maxHeight
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(data: Any?) {
    super.onViewEvent(data)
    if (data != null && data is ViewEvent) {
      when (data.id) {
        ChatReactionViewAllPresenter.DISMISS_BOTTOM_SHEET -> dismiss()
        // The payload is the Pair(key, count) posted by the presenter's removeReaction; any other
        // payload type is ignored.
        ChatReactionViewAllPresenter.UPDATE_COUNT -> (data.data as? Pair<*, *>)?.let {
          updateReactionCount(it.first as String, (it.second as Number).toInt())
        }
      }
    }
  }

  /**
   * Finds the first tab whose tag equals the key and rewrites its count label. The loop stops at
   * that tab even if it has no count view, and nothing happens when no tab matches.
   */
  private fun updateReactionCount(key: String, reactionCount: Int) {
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let {
      for (i in 0 until it.tabCount) {
        val tab = it.getTabAt(i)
        if (tab?.customView != null && tab.tag != null && tab.tag == key) {
          tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.apply {
            this.text = (this@ChatReactionViewAllBottomSheet.resources.getString(R.string.reaction_count, reactionCount))
          } ?: break
          break
        }
      }
    }
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    changeTabTextColor()
    // The tab tag is passed on as the reaction key, or null when it is not a String.
    reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
    // do nothing
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
    // do nothing
  }

  /**
   * The selected tab's count text turns dark blue and all the others light blue; tabs without a
   * custom view are skipped.
   */
  private fun changeTabTextColor() {
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let {
      val position = it.selectedTabPosition
      for (i in 0 until it.tabCount) {
        val tab = it.getTabAt(i)
        if (tab != null && tab.customView != null) {
          tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.let { textView ->
            if (i == position) {
              textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_blue))
            } else {
              textView.setTextColor(ContextCompat.getColor(textView.context, R.color.blue_2ab6fb))
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // The listener is removed before super.onDestroyView, while the view can still be looked up.
    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.removeOnTabSelectedListener(this)
    super.onDestroyView()
  }
}
