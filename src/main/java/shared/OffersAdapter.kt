package shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.offer.OfferVm

/**
 * The promotion pager's pages (written from its user, offer/MyPromotionView): one offer_card per
 * banner, bound to the load's view model, its click handler, the position and the banner.
 */
class OffersAdapter : PagerAdapter() {
    private var offerVm: OfferVm? = null

    fun setData(offerVm: OfferVm?) {
        this.offerVm = offerVm
        notifyDataSetChanged()
    }

    override fun getCount(): Int = offerVm?.response?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context), R.layout.offer_card, container, false
        )!!
        binding.setVariable(BR.offer, offerVm)
        binding.setVariable(BR.handler, offerVm?.handler)
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.offerData, offerVm?.response?.getOrNull(position))
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** New data rebuilds every page. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
