/*
 * Binds a group-leaderboard view model to four views: the container's background and tag event
 * handler, the entry band's visibility, and clicks on the tour button and tour icon. Setters and
 * change callbacks set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes those bits and pushes only the changed values into the views. Three observable
 * fields of the view model are watched as local field ids 0, 1 and 2. The fields are re-registered
 * each time the view model is bound again.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.presenters.TaggedViewEventHandler;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import common.BindingAdaptersKt;
import com.app.dream11.ui.DreamRecyclerView;
import common.BindingClickListener;

public class GroupLeaderboardBindingImpl
        extends GroupLeaderboardBinding
        implements BindingClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public GroupLeaderboardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings collects the 4 views of the layout into an array, and the private
        // constructor then reads that array by index.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
    }

    private GroupLeaderboardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The 3 passed to super is the count of observed fields, matching the ids 0 to 2 handled
        // in onFieldChange.
        super(paramDataBindingComponent, paramView, 3, (View) paramArrayOfObject[2], (ConstraintLayout) paramArrayOfObject[0], (DreamRecyclerView) paramArrayOfObject[1], (ImageView) paramArrayOfObject[3]);
        this.tourButton.setTag(null);
        this.leaderboardContainer.setTag(null);
        this.entryPointBand.setTag(null);
        this.tourIcon.setTag(null);
        // Clearing the layout tags before setRootTag stops the tags used for lookup from being
        // taken as user tags.
        setRootTag(paramView);
        // The ids 1 and 2 given to these listeners come back as paramInt in onBindingClick.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask tested in executeBindings includes 0x10, so the
            // next pass binds everything.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        boolean bool = true;
        // 26 is the variable id for the view model. Any other id is not handled and returns false.
        if (26 == paramInt) {
            setVm((GroupLeaderboardVM) paramObject);
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public void setVm(GroupLeaderboardVM paramGroupLeaderboardVM) {
        this.mVm = paramGroupLeaderboardVM;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Property 26 is notified before the rebind request so observers of this binding see the
        // new view model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // paramInt1 is the local field id given to updateRegistration. Case 0 falls out of the
        // switch to onChangeBackground.
        switch (paramInt1) {
            default:
                return false;
            case 2:
                return onChangeVisibility(paramInt2);
            case 1:
                return onChangeTaggedHandler(paramInt2);
            case 0:
        }
        return onChangeBackground(paramInt2);
    }

    private boolean onChangeBackground(int paramInt) {
        // Only property id 0, a change of the whole field, marks the bit dirty. Any other id
        // returns false and queues no rebind.
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTaggedHandler(int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 background, 0x2 tagged handler, 0x4 band visibility, 0x8 view model, 0x10 initial bind.
    @Override
    public void executeBindings() {
        // The flags are read and reset together under the lock, so a change that arrives while
        // binding runs sets a fresh bit and is bound on the next pass.
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GroupLeaderboardVM localGroupLeaderboardVM = this.mVm;
        Drawable localDrawable = null;
        Boolean localBoolean = null;
        TaggedViewEventHandler localHandler;
        // Example: a new view model gives l = 0x8, which meets 0x19, 0x1A and 0x1C, so all three
        // values are read again. A background change alone (0x1) meets only 0x19.
        if ((0x1F & l) != 0L) {
            if ((l & 0x19) != 0L) {
                ObservableField<Drawable> localBackground = null;
                if (localGroupLeaderboardVM != null) {
                    localBackground = localGroupLeaderboardVM.getGroupLeaderBoardBackground();
                }
                // Re-registering moves the listener for id 0 to the current field. A null field
                // just removes the old listener.
                updateRegistration(0, localBackground);
                if (localBackground != null) {
                    localDrawable = localBackground.get();
                } else {
                    localDrawable = null;
                }
            } else {
                localDrawable = null;
            }
            if ((l & 0x1A) != 0L) {
                ObservableField<TaggedViewEventHandler> localHandlerField = null;
                if (localGroupLeaderboardVM != null) {
                    localHandlerField = localGroupLeaderboardVM.getTaggedViewEventHandler();
                }
                updateRegistration(1, localHandlerField);
                if (localHandlerField != null) {
                    localHandler = localHandlerField.get();
                } else {
                    localHandler = null;
                }
            } else {
                localHandler = null;
            }
            // If the view model or its field is null, localBoolean stays null and that null is
            // passed to bindVisibility.
            if ((l & 0x1C) != 0L) {
                ObservableField<Boolean> localVisibility = null;
                if (localGroupLeaderboardVM != null) {
                    localVisibility = localGroupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                }
                updateRegistration(2, localVisibility);
                if (localVisibility != null) {
                    localBoolean = localVisibility.get();
                }
            }
        } else {
            localBoolean = null;
            localHandler = null;
        }
        // Click listeners are attached only when 0x10 is set, meaning after invalidateAll. They
        // read mVm at click time, so replacing the view model needs no new listener.
        if ((l & 0x10) != 0L) {
            this.tourButton.setOnClickListener(this.mCallback1);
            this.tourIcon.setOnClickListener(this.mCallback2);
        }
        if ((l & 0x19) != 0L) {
            ViewBindingAdapter.setBackground(this.leaderboardContainer, localDrawable);
        }
        if ((l & 0x1A) != 0L) {
            View localView = this.leaderboardContainer;
            // The tag text comes from a string resource, read through the container's own
            // Resources.
            BindingAdaptersKt.setTaggedViewEvent(localView, localView.getResources().getString(R.string.group_leaderboard_band_tag), localHandler);
        }
        if ((l & 0x1C) != 0L) {
            BindingAdaptersKt.bindVisibility(this.entryPointBand, localBoolean);
        }
    }

    @Override
    public final void onBindingClick(int paramInt, View paramView) {
        // Id 1 (tour button) and id 2 (tour icon) both call startMultiTour. When no view model is
        // bound, the click does nothing.
        if (paramInt != 1) {
            if (paramInt == 2) {
                GroupLeaderboardVM localGroupLeaderboardVM = this.mVm;
                if (localGroupLeaderboardVM != null) {
                    localGroupLeaderboardVM.startMultiTour();
                }
            }
        } else {
            GroupLeaderboardVM localGroupLeaderboardVM = this.mVm;
            if (localGroupLeaderboardVM != null) {
                localGroupLeaderboardVM.startMultiTour();
            }
        }
    }

    static
    {
        // With no included layouts and no id map, mapBindings finds the views by their layout
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
