package common

import android.util.Pair
import com.app.dream11.offer.MyPromotionView
import io.reactivex.Observable
import o.PromotionArguments

/**
 * The promotion view's binding adapters (written from their caller, common/ChatListBannerBindingImpl):
 * each hands a bound value to offer/MyPromotionView.
 */
object PromotionViewBindingAdapters {
    @JvmStatic
    fun setPromotionListener(view: MyPromotionView, listener: MyPromotionView.PromotionListener?) {
        view.setListener(listener)
    }

    /** Each request the stream emits is fetched; a null stream fetches nothing. */
    @JvmStatic
    fun setFetchPromotions(view: MyPromotionView, fetchPromotions: Observable<Pair<Boolean, PromotionArguments>>?) {
        fetchPromotions?.let { view.attachFetcher(it) }
    }

    @JvmStatic
    fun setSource(view: MyPromotionView, source: String?) {
        view.setPromotionBannerSource(source)
    }

    /**
     * Sets the view up once (a rebind of the row keeps it): flow states go to the listener, errors
     * show over the view's root.
     */
    @JvmStatic
    fun setListener(view: MyPromotionView, listener: FlowOperationListener?, scrollDuration: Long) {
        if (listener == null || view.childCount > 0) return
        view.bind(listener, view.rootView, scrollDuration)
    }

    /** An inactive view stops fetching. */
    @JvmStatic
    fun setActive(view: MyPromotionView, active: Boolean) {
        if (!active) view.release()
    }
}
