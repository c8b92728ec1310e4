/*
 * Binds a ProfileRecommendationItemVM to a profile recommendation card: an avatar badge, a profile
 * image, name, subtitle and description texts, a follow component and a tracking layout. Setting
 * the item, or a change in its observed image URL, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock and pushes only what the set
 * bits call for. Bit 0 marks the image URL, bit 1 the item and bit 2 a full refresh, while bits 3
 * to 6 are scratch bits within a pass. A tap on the card root reaches the item's click handler
 * through the single callback.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class ProfileRecommendationBinding extends ProfileRecommendationBindingBase implements BindingClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts or extra ID lookups to resolve for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback188;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final androidx.cardview.widget.CardView mboundView1;
    private final FollowUnFollowComponent mboundView7;
    private final D11ConstraintLayoutTracker tracker;

    public ProfileRecommendationBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 8 views. The private constructor takes index 0 as the card root, 1
        // as the tracker and 7 as the follow component, and hands the rest to the base class.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ProfileRecommendationBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings uses for the
        // item's image URL.
        super(dataBindingComponent, view, 1, (ImageView) objArr[4], (CircularImageView) objArr[2], (D11TextView) objArr[5], (D11TextView) objArr[6], (D11TextView) objArr[3]);
        this.avatarView.setTag((Object) null);
        this.profileImage.setTag((Object) null);
        this.mboundView1 = (androidx.cardview.widget.CardView) objArr[0];
        this.mboundView1.setTag((Object) null);
        this.tracker = (D11ConstraintLayoutTracker) objArr[1];
        this.tracker.setTag((Object) null);
        this.mboundView7 = (FollowUnFollowComponent) objArr[7];
        this.mboundView7.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.tv.setTag((Object) null);
        setRootTag(view);
        // Callback id 1 comes back to onBindingClick. There is only one callback, so it ignores the
        // id.
        this.mCallback188 = new BindingClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so the views are populated even
        // before any item is set, with null values.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in. Bit 2 alone makes executeBindings run every
            // branch, because masks 6 and 7 both include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 53 is the variable ID this binding uses for item; any other ID returns false so the
        // caller knows the variable isn't handled here.
        if (53 != i) {
            return false;
        }
        setItem((ProfileRecommendationItemVM) obj);
        return true;
    }

    public void setItem(ProfileRecommendationItemVM itemVM) {
        this.item = itemVM;
        synchronized (this) {
            // Bit 1 marks the item as changed. It is set under the same lock executeBindings uses
            // to read and clear the flags.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only registered observable, so other slots are refused; onItemChanged then
        // also requires field ID 0 before it sets bit 0.
        if (i != 0) {
            return false;
        }
        return onItemChanged(i2);
    }

    private boolean onItemChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        boolean z2;
        String str9;
        String str11;
        social.UserData followState;
        UserType userType;
        ObservableField<String> imageUrl;
        boolean z4;
        int i2;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileRecommendationItemVM item = this.item;
        // Mask 7 covers all three trigger bits, so the tracking values and the image URL are
        // reread on any change. updateRegistration moves the observer to the current URL field, or
        // drops it when that field is null.
        if ((7 & j) != 0) {
            if (item != null) {
                z2 = item.isTrackingEnabled();
                str7 = item.getScreenName();
                str4 = item.getTrackingId();
                str6 = item.getSourceName();
                imageUrl = item.getImageUrl();
            } else {
                z2 = false;
                str7 = null;
                str4 = null;
                str6 = null;
                imageUrl = null;
            }
            updateRegistration(0, imageUrl);
            if (imageUrl != null) {
                str8 = imageUrl.get();
            } else {
                str8 = null;
            }
        } else {
            str8 = null;
            str7 = null;
            z2 = false;
            str4 = null;
            str6 = null;
        }
        if ((6 & j) != 0) {
            if (item != null) {
                followState = item.getFollowState();
                str11 = item.getImageContentDescription();
                str9 = item.getTrackerTag();
                str3 = item.getSubtitle();
                str5 = item.getBadgeInfo();
                userType = item.getUserType();
                str2 = item.getDescription();
                str = item.getName();
            } else {
                userType = null;
                str = null;
                str9 = null;
                str3 = null;
                str2 = null;
                followState = null;
                str11 = null;
                str5 = null;
            }
            // Any user type other than PAGE, including null, sets bit 6; a PAGE sets bit 5.
            z4 = userType != UserType.PAGE;
            if ((j & 6) != 0) {
                j = z4 ? j | 64 : j | 32;
            }
        } else {
            z4 = false;
            str9 = null;
            str3 = null;
            str2 = null;
            str = null;
            followState = null;
            str11 = null;
            str5 = null;
            userType = null;
        }
        // The subtitle shows only for users who are neither PAGE nor CELEBRITY. For example, a
        // CELEBRITY leaves z4 true but fails this test, so i2 becomes INVISIBLE; a null user type
        // passes both tests and stays VISIBLE.
        boolean z5 = (64 & j) != 0 && userType != UserType.CELEBRITY;
        if ((6 & j) != 0) {
            if (!z4) {
                z5 = false;
            }
            if ((6 & j) != 0) {
                j = z5 ? j | 16 : j | 8;
            }
            // INVISIBLE, so a hidden subtitle still keeps its
            // space in the layout.
            i2 = z5 ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This default is never applied, because visibility is set only inside the mask-6
            // branch below.
            i2 = View.VISIBLE;
        }
        if ((6 & j) != 0) {
            BindingAdaptersKt.setOfficialTickByUserType(this.avatarView, userType, str5);
            // These tracker values are read under mask 7 but applied only under mask 6. When only
            // bit 1 is set only the image reloads.
            D11ConstraintLayoutTracker.bindSource(this.tracker, str6);
            D11ConstraintLayoutTracker.bindEventName(this.tracker, str7);
            D11ConstraintLayoutTracker.bindEnableTracker(this.tracker, z2);
            BindingAdaptersKt.setEventTag(this.tracker, str9, null);
            D11ConstraintLayoutTracker.bindLoadInstanceId(this.tracker, str4);
            // Follow data is pushed only when present, so a null follow state leaves the component
            // with whatever it showed before.
            if (followState != null) this.mboundView7.setData(followState);
            TextViewBindingAdapter.setText(this.nameView, str);
            this.subtitleView.setVisibility(i2);
            TextViewBindingAdapter.setText(this.subtitleView, str3);
            TextViewBindingAdapter.setText(this.tv, str2);
            // Skipped below API level 4.
            if (getBuildSdkInt() >= 4) {
                this.profileImage.setContentDescription(str11);
            }
        }
        if ((j & 7) != 0) {
            // Runs for bit 1 alone, so a URL change reloads the image without rebinding the text.
            // The drawable is the placeholder while the image loads.
            BindingAdaptersKt.setImagePath(this.profileImage, str8, com.app.dream11Pro.R.drawable.leaderboard_default_image);
        }
        // Only bit 2 attaches the click listener, so it is set by invalidateAll and not again on
        // later item changes.
        if ((j & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback188);
        }
    }

    @Override // common.BindingClickListener.Listener
    public final void onBindingClick(int i, View view) {
        ProfileRecommendationItemVM item = this.item;
        if (item != null) {
            ProfileRecommendationClickHandler adapter = item.getHandler();
            if (adapter != null) {
                adapter.onItemClick(item);
            }
        }
    }
}
