/*
 * Data binding for a profile row. setItem stores the model, marks bit 1 dirty and asks for a
 * rebind. executeBindings takes and clears the flags, copies the model's fields into the image and
 * text views and works out whether the name is shown. Bit 2, set by invalidateAll, also attaches
 * the click handlers, which route row and stats clicks to the model's handler. Bits 4 to 32 only
 * record which branch a pass took.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class ProfileItemBinding extends ProfileItemBindingBase implements FunctionCallback.Listener, ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids take binding slots 6 and 7 of the 8 mapped below; slots 0 to 5 are the root
     * and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final BindingFunction boundsCallback;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickCallback;

    static {
        sViewsWithIds.put(com.instabug.all.R.id.divider, 6);
        sViewsWithIds.put(2131362111, 7);
    }

    public ProfileItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all flags with bit 2; the checks on bits 1 and 2 together still rebind
            // the item fields, so a full pass follows.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 53 is the only one accepted; any other id returns false and changes nothing.
        if (53 != i) {
            return false;
        }
        setItem((ProfileItemModel) obj);
        return true;
    }

    public void setItem(ProfileItemModel item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    private ProfileItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CircularImageView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5]);
        // The invalidateAll call at the end of this constructor overwrites this value with 2.
        this.mDirtyFlags = -1;
        this.imgPrivacy.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.tvPrivacyStatus.setTag(null);
        this.statsText.setTag(null);
        setRootTag(view);
        this.boundsCallback = new FunctionCallback(this, 2);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileItemModel item = this.mItem;
        UserType userType = null;
        int nameVisibility = 0;
        String imageUrl;
        String name;
        String privacyStatus;
        String privacyText;
        String title;
        boolean notPage;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                imageUrl = item.getImageUrl();
                name = item.getName();
                privacyStatus = item.getPrivacyStatus();
                userType = item.getUserType();
                privacyText = item.getPrivacyText();
                title = item.getTitle();
            } else {
                title = null;
                imageUrl = null;
                name = null;
                privacyStatus = null;
                privacyText = null;
            }
            // A null item leaves userType null, which counts as not a page.
            notPage = userType != UserType.PAGE;
            if (notPage) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        } else {
            privacyStatus = null;
            privacyText = null;
            name = null;
            title = null;
            imageUrl = null;
            notPage = false;
        }
        // The name is shown only for users that are neither pages nor celebrities.
        boolean showName = (dirtyFlags & 32) != 0 && userType != UserType.CELEBRITY;
        long j3 = dirtyFlags & 3;
        if (j3 != 0) {
            if (!notPage) {
                showName = false;
            }
            // Trace: PAGE gives notPage false, so showName is forced false; CELEBRITY gives
            // notPage true but showName false; any other type, or null, shows the name.
            if (showName) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
            if (!showName) {
                // 8 is View.GONE; 0 keeps the name VISIBLE.
                nameVisibility = 8;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The same default profile drawable is used while loading and on failure.
            ImageLoadingUtils.displayImageTrackedWithExtra(this.imgPrivacy, imageUrl, AppCompatResources.getDrawable(this.imgPrivacy.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.imgPrivacy.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.tvPrivacyStatus, privacyText);
            ProfileBindingAdapters.bindPrivacyStatus(this.tvPrivacyStatus, userType, privacyStatus, Float.valueOf(this.tvPrivacyStatus.getResources().getDimension(2131165346)));
        }
        // Listeners are attached only on bit 2, so setItem alone never re-attaches them.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.clickCallback);
            ProfileBindingAdapters.bindClickCallback(this.statsText, this.boundsCallback);
        }
    }

    @Override // o.FunctionCallback.Listener
    public final CallbackResult onFunctionCallback() {
        // Asks the current model's handler to show stats and always returns null; nothing happens
        // when there is no model or no handler.
        ProfileItemModel item = this.mItem;
        if ((item != null) && (item != null)) {
            ProfileItemHandler handler = item.getHandler();
            if (handler != null) {
                handler.onStatsClick(item);
            }
        }
        return null;
    }

    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int i, View view) {
        ProfileItemModel item = this.mItem;
        // The callback id and view are ignored; any click goes to the handler's onItemClick with
        // the current model.
        if ((item != null) && (item != null)) {
            ProfileItemHandler handler = item.getHandler();
            if (handler != null) {
                handler.onItemClick(item);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor registers zero local fields.
        return false;
    }
}
