/*
 * Binds one chat user to a layout of an avatar image and two text views. setUser stores the user,
 * sets bit 1 of dirtyFlags and requests a rebind, while invalidateAll sets bit 4 and requests one
 * too. executeBindings then takes and clears the flags under the object's lock and, when either
 * bit is present, copies the user's picture URL and names into the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;

public class ChatUserItemBinding extends ChatUserBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    private final CircularImageView avatarView;
    /**
     * Bit 1 marks a new user and bit 4 a full refresh; zero means the views already show the
     * current state.
     */
    private long dirtyFlags;
    private final CustomTextView nameTextView;
    private final CustomTextView teamTextView;

    public ChatUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers four views: the root LinearLayout at index 0, then the three views
        // cast below at indexes 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sparseIntArray));
    }

    private ChatUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.avatarView = (CircularImageView) objArr[1];
        this.avatarView.setTag((Object) null);
        this.nameTextView = (CustomTextView) objArr[2];
        this.nameTextView.setTag((Object) null);
        this.teamTextView = (CustomTextView) objArr[3];
        this.teamTextView.setTag((Object) null);
        setRootTag(view);
        // Sets bit 4, so the first binding pass fills every view even before any user is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 91 stores the user, id 93 is accepted without storing anything, and every other id
        // returns false so the caller knows the variable is not handled here.
        if (91 == variableId) {
            setUser((IChatUser) variable);
        } else if (93 != variableId) {
            return false;
        }
        return true;
    }

    public void setUser(IChatUser User) {
        this.user = User;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and resetting in one locked step means a setUser arriving during binding
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IChatUser user2 = this.user;
        String firstName = null;
        String teamName = null;
        String profilePicUrl = null;
        // Mask 5 tests bits 1 and 4: after invalidateAll the flags are 4, and 4 & 5 = 4, so the
        // user is read; a null user leaves all three values null and the views receive null.
        if ((5 & dirtyFlags2) != 0 && user2 != null) {
            profilePicUrl = user2.getProfilePicUrl();
            firstName = user2.getFirstName();
            teamName = user2.getTeamName();
        }
        if ((dirtyFlags2 & 5) != 0) {
            ImageLoadingUtils.displayImageTrackedWithExtra(this.avatarView, profilePicUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamTextView, firstName);
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
