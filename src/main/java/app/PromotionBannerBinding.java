package app;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/**
 * Abstract base for a generated binding. cardView is fixed at construction, and subclasses set the
 * bindable fields below and rebind from them.
 */
public abstract class PromotionBannerBinding extends ViewDataBinding {
    public final CardView cardView;

    @Bindable
    protected Integer bannerPosition;

    @Bindable
    protected OfferVm.OfferAction offerAction;

    @Bindable
    protected OfferVm offerVm;

    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner;

    protected PromotionBannerBinding(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
        this.cardView = cardView;
    }
}
