/*
 * Binds a SocialConnectVM to a connect button. The item's enabled flag and connection status are
 * observable fields registered under local ids 0 and 1, and any change ORs a bit into pendingFlags
 * and requests a rebind. executeBindings clears the bits, rereads both fields and passes them to
 * SocialHelper.bindConnectionStatus. A click goes through a BindingClickListener into
 * onBindingClick, which forwards the current item to its handler.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.SocialHelper;
import com.garmeza.design.textview.D11TextView;

import o.SocialConnectVM;

public class SocialConnectButtonBindingImpl extends SocialConnectButtonBinding implements BindingClickListener.Listener
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    // Dirty bits: 1 flag, 2 status, 4 item, 8 full rebind.
    private long pendingFlags;
    
    public SocialConnectButtonBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, SocialConnectButtonBindingImpl.sIncludes, SocialConnectButtonBindingImpl.sViewsWithIds));
    }
    
    private SocialConnectButtonBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Two binding slots: index 0 is the FrameLayout root and index 1 the connect button.
        super(bindingComponent, view, 2, (D11TextView)array[1]);
        this.pendingFlags = -1L;
        this.connectButton.setTag((Object)null);
        ((FrameLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Created once and reused, with this binding as listener and id 1; it is attached to the
        // button only during a full rebind (bit 8).
        this.clickListener = (View.OnClickListener)new BindingClickListener(this, 1);
        // Must follow the listener creation; it replaces the initial -1 with only bit 8, so the
        // first pass attaches the click listener and binds the status.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: it lies inside the 0xF mask, so the fields are reread, and it
            // also triggers the click-listener block.
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            this.setItem((SocialConnectVM)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setItem(@Nullable final SocialConnectVM item) {
        // The item itself is not registered as observable; only its two fields are, inside
        // executeBindings.
        this.item = item;
        synchronized (this) {
            this.pendingFlags |= 0x4L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.itemStatusChanged(n2);
            }
            case 0: {
                return this.itemFlagChanged(n2);
            }
        }
    }
    
    private boolean itemFlagChanged(final int n) {
        // Only field id 0 marks bit 1; itemStatusChanged follows the same rule with bit 2.
        if (n == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean itemStatusChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    public void executeBindings() {
        long pendingFlags;
        // Bits are swapped out under the lock so a change during binding schedules a new pass.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final SocialConnectVM item = this.item;
        SocialHelper.ConnectionStatus status = null;
        // Any of the four bits refreshes the status. Example: a status change leaves 2, and 2 &
        // 0xF is 2, while 2 & 0x8 is 0, so the click listener is left alone.
        final long n = pendingFlags & 0xFL;
        boolean b2 = false;
        if (n != 0L) {
            ObservableField<SocialHelper.ConnectionStatus> statusField = null;
            ObservableField<Boolean> observableField = null;
            if (item != null) {
                observableField = item.getIsEnabled();
                statusField = item.getConnectionStatus();
            }
            // Registering under ids 0 and 1, or with null when item is null, moves observation to
            // the current fields and matches the cases in onFieldChange.
            this.updateRegistration(0, observableField);
            this.updateRegistration(1, statusField);
            final Boolean flag = observableField != null ? observableField.get() : null;
            if (statusField != null) {
                status = statusField.get();
            }
            // safeUnbox turns a null flag (no item or unset field) into false.
            b2 = ViewDataBinding.safeUnbox(flag);
        }
        if ((pendingFlags & 0x8L) != 0x0L) {
            this.connectButton.setOnClickListener(this.clickListener);
        }
        if (n != 0L) {
            SocialHelper.bindConnectionStatus(this.connectButton, status, b2);
        }
    }
    
    /**
     * Ignores the id and view; does nothing unless both the item and its handler are non-null,
     * then passes the item to the handler.
     */
    @Override
    public final void onBindingClick(final int n, final View view) {
        final SocialConnectVM item = this.item;
        final boolean b = item != null;
        boolean b2 = false;
        if (b) {
            final SocialConnectVM.Listener clickHandler = item.getHandler();
            if (clickHandler != null) {
                b2 = true;
            }
            if (b2) {
                clickHandler.onEvent(item);
            }
        }
    }
}
