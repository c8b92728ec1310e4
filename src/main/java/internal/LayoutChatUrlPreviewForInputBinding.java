package internal;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;

/**
 * Binding of layout_chat_url_preview_for_input: the link preview above the message being typed
 * (site, title, text), shown while the input bar has a preview (ChatWindowInputBarBinding sets it).
 */
public class LayoutChatUrlPreviewForInputBinding extends ViewDataBinding {
    public final LinearLayout previewContainer;
    public final CustomTextView hostText;
    public final CustomTextView titleText;
    public final CustomTextView descriptionText;

    @Bindable
    protected UrlPreviewVM mVM;

    private long mDirtyFlags = -1L;

    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, (SparseIntArray) null));
    }

    private LayoutChatUrlPreviewForInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewContainer = (LinearLayout) bindings[0];
        this.hostText = (CustomTextView) bindings[1];
        this.titleText = (CustomTextView) bindings[2];
        this.descriptionText = (CustomTextView) bindings[3];
        previewContainer.setTag(null);
        hostText.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setVM(UrlPreviewVM vm) {
        this.mVM = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        UrlPreviewVM vm = mVM;
        if ((dirtyFlags & 3L) != 0) {
            // No preview hides the card.
            BindingAdaptersKt.bindVisibility(previewContainer, vm != null);
            TextViewBindingAdapter.setText(hostText, vm != null ? vm.getHost() : null);
            TextViewBindingAdapter.setText(titleText, vm != null ? vm.getTitle() : null);
            TextViewBindingAdapter.setText(descriptionText, vm != null ? vm.getDescription() : null);
        }
    }
}
