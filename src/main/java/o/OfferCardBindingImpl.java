/*
 * Data binding for a promotion banner card. It has four inputs: view model, click handler,
 * position and banner. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose inputs
 * changed. The card's click listener routes to onBindingClick, which reads the current handler,
 * banner and position when the click happens.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

import app.PromotionBannerBinding;
import common.BindingClickListener;

public class OfferCardBindingImpl extends PromotionBannerBinding implements BindingClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the view model, 2 the handler, 4 the position, 8 the banner and 16 a full rebind.
     * It starts as -1 so every bit is dirty at first.
     */
    private long mDirtyFlags = -1;

    /**
     * Created once with id 1, and attached to the card only when the full-rebind bit is set.
     */
    private final View.OnClickListener clickListener;

    private final ImageView bannerImage;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the same lock, so a setter that runs while
            // views are updating sets its bit again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OfferVm vm = this.offerVm;
        Integer position = this.position;
        MyPromotionsQuery.PromotionFeedBanner banner = this.banner;
        String contentDescription = null;
        // Bits 0, 2 and 3: view model, position and banner.
        boolean imageChanged = (dirtyFlags & 29) != 0;
        String imageUrl;
        String loadInstanceId;
        String source;
        boolean trackerEnabled;
        // 29 is 1+4+8+16. A change to the view model, position or banner, or a full rebind,
        // reloads the image, while a handler-only change (2) skips all view work.
        if (imageChanged) {
            if (vm != null) {
                source = vm.getSource();
                loadInstanceId = vm.getLoadInstanceId();
            } else {
                source = null;
                loadInstanceId = null;
            }
            // safeUnbox turns a null position into 0.
            int positionValue = ViewDataBinding.safeUnbox(position);
            List<MyPromotionsQuery.Artwork> artworks;
            if (banner != null) {
                artworks = banner.getArtwork();
            } else {
                artworks = null;
            }
            // 21 is 1+4+16, so the content description is recomputed only for view model, position
            // or full-rebind changes. A banner-only change (8) leaves it null and does not apply
            // it.
            contentDescription = (dirtyFlags & 21) != 0 && vm != null ? vm.getContentDescriptionForBannerImage(positionValue) : null;
            // Without a view model, image-load tracking is off.
            trackerEnabled = vm != null ? vm.enableTracker(positionValue) : false;
            // Only the first item is used; a null or empty artwork list yields no image.
            MyPromotionsQuery.Artwork artwork = artworks != null && !artworks.isEmpty() ? artworks.get(0) : null;
            imageUrl = artwork != null ? artwork.getSrc() : null;
        } else {
            imageUrl = null;
            loadInstanceId = null;
            source = null;
            trackerEnabled = false;
        }
        // Bit 16 is set only by invalidateAll and the initial -1, so the listener is attached on a
        // full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.bannerCard.setOnClickListener(this.clickListener);
        }
        // The content description is applied only when the build SDK value is at least 4.
        if ((dirtyFlags & 21) != 0 && getBuildSdkInt() >= 4) {
            this.bannerImage.setContentDescription(contentDescription);
        }
        if (imageChanged) {
            ImageLoadingUtils.loadImageTracked(imageUrl, this.bannerImage, trackerEnabled, loadInstanceId, source);
        }
    }

    public OfferCardBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private OfferCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the CardView given to the superclass as bannerCard, slot 0 the FrameLayout
        // root and slot 2 the banner image.
        super(component, view, 0, (CardView) bindings[1]);
        this.bannerCard.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.bannerImage = (ImageView) bindings[2];
        this.bannerImage.setTag(null);
        setRootTag(view);
        // This must be assigned before invalidateAll, because the pass that runs on the
        // full-rebind bit attaches it.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16. Every mask in executeBindings includes 16, so all views refresh.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each recognised id maps to one setter, and any other id returns false.
        if (54 == i) {
            setOfferVm((OfferVm) obj);
        } else if (30 == i) {
            setHandler((OfferVm.PromotionClickHandler) obj);
        } else if (64 == i) {
            setPosition((Integer) obj);
        } else if (55 != i) {
            return false;
        } else {
            setBanner((MyPromotionsQuery.PromotionFeedBanner) obj);
        }
        return true;
    }

    public void setOfferVm(OfferVm offerVm) {
        this.offerVm = offerVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setHandler(OfferVm.PromotionClickHandler handler) {
        // The handler is read only at click time, so its bit 2 causes no view update.
        this.clickHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setBanner(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner) {
        this.banner = promotionFeedBanner;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onBindingClick(int i, View view) {
        OfferVm.PromotionClickHandler handler = this.clickHandler;
        Number number = this.position;
        MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner = this.banner;
        // With no handler the click is ignored. The banner and position are the values current at
        // the moment of the click.
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onPromotionClicked(promotionFeedBanner, number.intValue());
        }
    }
}
