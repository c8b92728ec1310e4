package shared

import app.OfferListener
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.offer.OfferVm
import common.AppController
import common.DeepLinks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.ApiService
import o.PromotionArguments

/**
 * Fetches the promotion banners for offer/MyPromotionView (written from its user): MyPromotionsQuery
 * for the active game's site, results and errors to the attached view, and a banner click to the
 * custom click listener when one is set, else to the flow state the banner links to.
 */
class PromotionPresenter(private val apiService: () -> ApiService) {
    private var view: OfferListener? = null
    private var customClickListener: OfferVm.PromotionClickHandler? = null
    private var bannerSource = ""
    private val disposables = CompositeDisposable()

    private val clickHandler = object : OfferVm.PromotionClickHandler {
        override fun onPromotionClicked(banner: MyPromotionsQuery.PromotionFeedBanner?, position: Int) {
            val custom = customClickListener
            if (custom != null) {
                custom.onPromotionClicked(banner, position)
                return
            }
            banner ?: return
            disposables.add(DeepLinks.manager.resolveBanner(banner).subscribe({ view?.onState(it) }, { view?.onError(it) }))
        }
    }

    /** The view sets itself up as soon as it is attached. */
    fun attach(view: OfferListener) {
        this.view = view
        view.setupView()
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    fun setCustomClickListener(listener: OfferVm.PromotionClickHandler?) {
        customClickListener = listener
    }

    fun setBannerSource(source: String) {
        bannerSource = source
    }

    /** A response with GraphQL errors counts as failed. */
    fun fetch(args: PromotionArguments) {
        val site = AppController().getGameConfig()?.getWLSSlug() ?: "cricket"
        disposables.add(
            apiService().myPromotions(site, args, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val errors = response.errors
                    if (!errors.isNullOrEmpty()) {
                        view?.onError(ErrorModel(errors[0].message))
                    } else {
                        view?.onOffer(OfferVm(response.data?.site?.promotionFeedBanners, bannerSource, clickHandler))
                    }
                }, { view?.onError(it) })
        )
    }
}

/** Makes the presenter of each promotion view, over the app's GraphQL API. */
object PromotionPresenterProvider {
    @JvmStatic
    fun factory(): () -> PromotionPresenter = {
        PromotionPresenter {
            NetworkModule(DreamApplication.getInstance(), DataHolderFactory.getInstance().provider.eventData).provideApiService()
        }
    }
}
