/*
 * A promotion banner view that shows offers in a looping pager, with a tab strip as page
 * indicator, a shimmer placeholder while loading and an error frame on failure. bind must be
 * called first: it inflates the layout, binds the views, derives auto-scroll from the interval,
 * attaches this view to the presenter and shows the shimmer. A fetch starts from fetchPromotion or
 * from each emission of the Observable given to attachFetcher. The callbacks setupView, onOffer,
 * onError and onState then update the views and report to the PromotionListener. release clears
 * the fetch subscription and detaches the presenter.
 */
package com.app.dream11.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.app.dream11.R
import com.app.dream11.core.ui.D11ErrorFrameLayout
import com.app.dream11.model.FlowState
import com.app.dream11.ui.LoopingViewPager
import com.app.dream11.utils.FlowStates
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import common.AppController as AppFeatureFacade
import com.app.dream11.offer.OfferVm.PromotionClickHandler as CustomClickListener
import common.FlowOperationListener as FlowStateListener
import shared.OffersAdapter
import o.PromotionArguments
import app.OfferListener as PromotionCallbacks
import shared.PromotionPresenter
import shared.PromotionPresenterProvider

class MyPromotionView : RelativeLayout, PromotionCallbacks, LoopingViewPager.Callback {

  @BindView(R.id.promotion_error_layout) lateinit var d11ErrorFrameLayout: D11ErrorFrameLayout

  @BindView(R.id.promotion_view_pager) lateinit var offersViewPager: LoopingViewPager

  @BindView(R.id.promotion_shimmer) lateinit var shimmerFrameLayout: ShimmerFrameLayout

  @BindView(R.id.promotion_page_indicator) lateinit var pageIndicator: TabLayout

  private var promotionListener: PromotionListener? = null

  private var appFeatureFacade: AppFeatureFacade? = null

  /**
   * Set only in initView: any interval above zero turns auto-scroll on, so 0 or -1 leaves it off
   * and hides the page indicator.
   */
  private var autoScrollInterval: Long = 0
  private var autoScroll: Boolean = false

  /**
   * Every use goes through a safe call, so if the factory yields null, fetching and the listener
   * and source setters do nothing.
   */
  private var promotionPresenter: PromotionPresenter? = PromotionPresenterProvider.factory().invoke()

  private var offersAdapter: OffersAdapter? = null
  private var flowStateListener: FlowStateListener? = null
  private val disposables = CompositeDisposable()
  /**
   * When true, setShimmerVisible(true) still leaves the shimmer gone.
   */
  private var forceStopShimmer: Boolean = false

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  fun setForceStopShimmer(stop: Boolean) {
    forceStopShimmer = stop
  }

  fun bind(
    flowStateListener: FlowStateListener,
    rootViewForSnackbar: View,
    interval: Long
  ) {
    // initView must run before any view field is read, or the lateinit fields throw; a second bind
    // inflates the layout into this view again.
    initView(rootViewForSnackbar, interval)
    this.flowStateListener = flowStateListener
  }

  private fun initView(
    rootViewForSnackbar: View,
    interval: Long
  ) {
    LayoutInflater.from(context).inflate(R.layout.partial_promotion_banner, this, true)
    autoScrollInterval = interval
    autoScroll = interval > 0
    ButterKnife.bind(this)
    appFeatureFacade = AppFeatureFacade()
    d11ErrorFrameLayout.visibility = View.VISIBLE
    d11ErrorFrameLayout.setRootViewForSnackbar(rootViewForSnackbar)
    // Only the initial state; onOffer makes the indicator visible whenever data arrives, even
    // without auto-scroll.
    pageIndicator.visibility = if (!autoScroll) View.GONE else View.VISIBLE
    promotionPresenter?.attach(this)
    setShimmerVisible(true)
  }

  fun fetchPromotion(args: PromotionArguments) {
    promotionPresenter?.fetch(args)
  }

  override fun onError(t: Throwable) {
    setShimmerVisible(false)
    val errorResponse = appFeatureFacade?.toErrorResponse(t)
    d11ErrorFrameLayout.setErrorResponse(errorResponse)
    // Reported as an error with data not empty, unlike the empty case in onOffer.
    promotionListener?.onPromotionFetchComplete(true, false)
  }

  fun attachFetcher(obs: Observable<Pair<Boolean, PromotionArguments>>) {
    // Clearing first keeps only the latest fetcher subscribed; the Boolean in each Pair is ignored
    // and only the arguments are used.
    disposables.clear()
    disposables.add(obs.subscribe {
      this.fetchPromotion(it.second)
    })
  }

  fun setListener(listener: PromotionListener?) {
    promotionListener = listener
  }

  fun setPromotionListner(promotionListener: PromotionListener) {
    this.promotionListener = promotionListener
  }

  override fun setupView() {
    // Reads the flags set in initView, so it only takes effect after bind.
    offersViewPager.setAutoScroll(autoScroll)
    if (autoScroll) {
      offersViewPager.setAutoScrollTimeInterval(autoScrollInterval)
    }
    offersAdapter = OffersAdapter()
    offersViewPager.adapter = offersAdapter
    offersViewPager.setCallback(this)
  }

  override fun onOffer(offerVm: OfferVm?) {
    val providers = offerVm?.response
    // A null offerVm, a response that is not a Collection, or an empty list all report (true,
    // true) and hide the whole view.
    if (providers !is Collection<*> || providers.isEmpty()) {
      promotionListener?.onPromotionFetchComplete(true, true)
      hide()
      return
    }
    this.visibility = View.VISIBLE
    setShimmerVisible(false)
    // Throws if onOffer arrives before setupView has created the adapter.
    offersAdapter!!.setData(offerVm)
    pageIndicator.visibility = View.VISIBLE
    promotionListener?.let { it.onPromotionFetchComplete(false) }
    pageIndicator.removeAllTabs()
    // One tab per real page, not per looped position, so onPageSelected can select the tab with
    // the same index; the pager is reset once the tabs are rebuilt.
    for (i in 0 until offersViewPager.realCount) {
      pageIndicator.addTab(pageIndicator.newTab())
    }
    offersViewPager.reset()
    d11ErrorFrameLayout.showContent()
  }

  override fun onState(flowState: FlowState) {
    // A deeplink is opened with ACTION_VIEW only when the url extra holds a non-null string; in
    // that case the state is not passed on to flowStateListener.
    if (flowState.flowState == FlowStates.DEEPLINK_OUTSIDE_APP &&
            flowState.containsKey("url") && flowState.getString("url") != null
    ) {
      val intent =
              Intent(Intent.ACTION_VIEW, Uri.parse(flowState.getExtra("url").toString()))
      context.startActivity(intent)
      return
    }
    flowStateListener?.performFlowOperation(flowState)
  }

  fun release() {
    disposables.clear()
    promotionPresenter?.detach()
  }

  fun hide() {
    visibility = View.GONE
    setShimmerVisible(false)
  }

  override fun onPageSelected(index: Int) {
    pageIndicator.getTabAt(index)?.select()
  }

  fun setShimmerVisible(visible: Boolean) {
    // For example, visible true with forceStopShimmer true gives GONE.
    val updatedVisibility = (visible && !forceStopShimmer)
    shimmerFrameLayout.visibility = if (updatedVisibility) View.VISIBLE else View.GONE
  }

  fun setPromotionCustomClickListener(customClickListener: CustomClickListener) {
    promotionPresenter?.setCustomClickListener(customClickListener)
  }

  fun setPromotionBannerSource(promotionBannerSource: String?) {
    // A null source is passed on as an empty string.
    this.promotionPresenter?.setBannerSource(promotionBannerSource ?: "")
  }

  interface PromotionListener {
    fun onPromotionFetchComplete(
      showError: Boolean,
      isPromotionDataEmpty: Boolean = false
    )
  }
}
