package app;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/**
 * Abstract base for a generated binding. bannerCard is fixed at construction, and subclasses set the
 * bindable fields below and rebind from them.
 */
public abstract class PromotionBannerBinding extends ViewDataBinding {
    public final CardView bannerCard;

    @Bindable
    protected Integer position;

    @Bindable
    protected OfferVm.PromotionClickHandler clickHandler;

    @Bindable
    protected OfferVm offerVm;

    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner banner;

    protected PromotionBannerBinding(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
        this.bannerCard = cardView;
    }
}
