package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Binding of adapter_chat_date_header, the day header heading each day of a chat window's messages
 * (DateSeparatorAdapter's R.layout.adapter_chat_date_header). Variable 12 (dateHeader) is the day in milliseconds; the header's text view
 * shows it through CustomTextView.setDateHeader: "Today", "Yesterday" or the date.
 */
public class AdapterChatDateHeaderBinding extends ViewDataBinding {
    public final CustomTextView dateText;
    protected Long dateHeader;
    private long mDirtyFlags = -1L;

    public AdapterChatDateHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private AdapterChatDateHeaderBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        dateText = (CustomTextView) views[0];
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 12) return false;
        setDateHeader((Long) variable);
        return true;
    }

    public void setDateHeader(Long dateHeader) {
        this.dateHeader = dateHeader;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0 && dateHeader != null) {
            CustomTextView.setDateHeader(dateText, dateHeader);
        }
    }
}
