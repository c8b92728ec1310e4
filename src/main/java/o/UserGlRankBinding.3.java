/*
 * A data-binding class that copies a UserGlRankVm's texts, drawables, icon and flags onto a layout
 * of nine views. Setting the view model or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, and it
 * pushes values to the views only when bit 1 or bit 2 was set. The incentivisation flag adds bit 8
 * or bit 4 during a pass, and only bit 8 lets the pot-status flag be read.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public class UserGlRankBinding extends onChange {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps this view id to index 8 of the array that mapBindings fills; the constructor never
     * passes index 8 on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor ends with invalidateAll, which lowers it to 2
     * before any binding runs. setUserGlRankVm sets bit 1 and invalidateAll sets bit 2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // views that have an id but no binding expression
    static {
        sViewsWithIds.put(2131364136, 8);
    }

    public UserGlRankBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 9 views into an array, and the private constructor casts positions
        // 0 to 7 to the layout's root, image and text views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private UserGlRankBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Clears each bound view's tag, then setRootTag attaches this binding to the root view,
        // and invalidateAll schedules the first pass.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[6], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5], (D11TextView) objArr[7]);
        Instrument.setTag(null);
        this.values.setTag(null);
        this.InstrumentAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.valueOf.setTag(null);
        this.tvTourName.setTag(null);
        this.tvPotDesc.setTag(null);
        this.toString.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, since bit 2 alone already forces every
            // value to be rebound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 53, the same id setUserGlRankVm reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (53 == i) {
            setUserGlRankVm((UserGlRankVm) obj);
            return true;
        } else {
            return false;
        }
    }

    public void setUserGlRankVm(UserGlRankVm userGlRankVm) {
        this.mUserGlRankVm = userGlRankVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a setter that races
            // with this pass leaves its bit for the next pass instead of losing it.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserGlRankVm userGlRankVm = this.mUserGlRankVm;
        String glPotDesc;
        String glPotAmount;
        getWeightedDistanceFor<getDigitStrings> onEntryPointBandClicked;
        String tourName;
        String sportIcon;
        String rank;
        Drawable backgroundShape;
        Drawable rankArrow;
        int glBandIcon;
        boolean showWinningsPot;
        boolean showIncentivisation;
        // Mask 3 covers bit 1 and bit 2; when neither is set, nothing below touches any view.
        if ((j & 3) != 0) {
            Integer bandIcon;
            if (userGlRankVm != null) {
                glPotDesc = userGlRankVm.getGlPotDesc();
                showWinningsPot = userGlRankVm.getShowWinningsPot();
                bandIcon = userGlRankVm.getGlBandIcon();
                tourName = userGlRankVm.getTourName();
                showIncentivisation = userGlRankVm.getShowIncentivisation();
                onEntryPointBandClicked = userGlRankVm.getOnEntryPointBandClicked();
                sportIcon = userGlRankVm.getSportIcon();
                rankArrow = userGlRankVm.getRankArrow();
                glPotAmount = userGlRankVm.getGlPotAmount();
                rank = userGlRankVm.getRank();
                backgroundShape = userGlRankVm.getBackgroundShape();
            } else {
                glPotDesc = null;
                bandIcon = null;
                tourName = null;
                onEntryPointBandClicked = null;
                sportIcon = null;
                rankArrow = null;
                glPotAmount = null;
                rank = null;
                backgroundShape = null;
                showWinningsPot = false;
                showIncentivisation = false;
            }
            if ((j & 3) != 0) {
                // Records the incentivisation flag as bit 8 when it is true and bit 4 when it is
                // false, in the local copy only; bit 8 is what permits the pot-status read below.
                j |= showIncentivisation ? 8L : 4L;
            }
            // safeUnbox turns a null band icon into 0.
            glBandIcon = androidx.databinding.ViewDataBinding.safeUnbox(bandIcon);
        } else {
            glPotDesc = null;
            glPotAmount = null;
            onEntryPointBandClicked = null;
            tourName = null;
            sportIcon = null;
            rank = null;
            backgroundShape = null;
            rankArrow = null;
            glBandIcon = 0;
            showWinningsPot = false;
            showIncentivisation = false;
        }
        // Example: with showIncentivisation true and potStatusVisibility true, j = 1 becomes 9 and
        // showPotStatus is true. With showIncentivisation false, j becomes 5 and showPotStatus is
        // false, without getPotStatusVisibility ever being called.
        boolean potStatusVisibility = ((j & 8) != 0 && userGlRankVm != null) && userGlRankVm.getPotStatusVisibility();
        boolean showPotStatus = (3 & j) != 0 && showIncentivisation ? potStatusVisibility : false;
        if ((j & 3) != 0) {
            // All view updates run together under one mask, so a change to any single property
            // rebinds every view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.Instrument, rankArrow);
            ImageLoadingUtils.InstrumentAction(this.values, sportIcon, null, null, false, null, null, null);
            addInternal.Instrument(this.InstrumentAction, glBandIcon);
            addInternal.$values(this.InstrumentAction, Boolean.valueOf(showWinningsPot));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundShape);
            addInternal.$values(this.mboundView0, onEntryPointBandClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOf, rank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTourName, tourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPotDesc, glPotDesc);
            addInternal.$values(this.tvPotDesc, Boolean.valueOf(showPotStatus));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toString, glPotAmount);
            addInternal.$values(this.toString, Boolean.valueOf(showIncentivisation));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false means no observable field inside the view model triggers a rebind; the
        // views change only after setUserGlRankVm or invalidateAll.
        return false;
    }
}
