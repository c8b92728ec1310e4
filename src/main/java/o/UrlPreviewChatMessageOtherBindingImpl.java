/*
 * Data binding for a chat message that shows a URL preview: title, description, host, an image
 * with rounded corners, and a container that reacts to long presses. There is a single variable, a
 * UrlPreviewVM. setViewModel or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then reads every value from the view model and writes all the views together.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

import common.BindingAdaptersKt;
import util.ViewUtils;

public class UrlPreviewChatMessageOtherBindingImpl extends UrlPreviewBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private static final IncludedLayouts sIncludes = null;

    /**
     * Starts as -1 so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a view model set during the
        // pass marks itself dirty for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UrlPreviewVM vm = this.mViewModel;
        // Bit 0 marks a new view model, bit 1 a full rebind.
        long changed = dirtyFlags & 3;
        IMessageViewTouchListener longPressListener;
        String image;
        String host;
        String description;
        String title;
        boolean hasImage;
        boolean hasDescription;
        boolean hasViewModel;
        // With a null view model every text, image and listener is null and every flag is false,
        // so the container gets hidden.
        if (changed != 0) {
            if (vm != null) {
                longPressListener = vm.getViewLongPressListener();
                image = vm.getImage();
                host = vm.getHost();
                description = vm.getDescription();
                title = vm.getTitle();
            } else {
                longPressListener = null;
                image = null;
                host = null;
                description = null;
                title = null;
            }
            hasViewModel = vm != null;
            hasImage = image != null;
            // The image and description are shown only when their strings are non-null. The title
            // and host have no visibility binding.
            hasDescription = description != null;
        } else {
            longPressListener = null;
            image = null;
            host = null;
            description = null;
            title = null;
            hasImage = false;
            hasDescription = false;
            hasViewModel = false;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.hostView, host);
            BindingAdaptersKt.bindVisibility(this.imageView, Boolean.valueOf(hasImage));
            // The image loader is called even when image is null. The corner radius is dpToPx of 8
            // cast to int, which truncates any fraction.
            ImageLoadingUtils.displayRoundedImage(this.imageView, image, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0f));
            TextViewBindingAdapter.setText(this.descriptionView, description);
            BindingAdaptersKt.bindVisibility(this.descriptionView, Boolean.valueOf(hasDescription));
            TextViewBindingAdapter.setText(this.titleView, title);
            // The whole container is shown only while a view model is set, and the long-press
            // listener is applied or cleared together with it.
            BindingAdaptersKt.bindVisibility(this.mContainer, Boolean.valueOf(hasViewModel));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mContainer, longPressListener);
        }
    }

    public UrlPreviewChatMessageOtherBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private UrlPreviewChatMessageOtherBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The five mapped views go to the superclass, with the LinearLayout root from slot 0 and
        // the ImageView from slot 2.
        super(component, view, 0, (CustomTextView) bindings[4], (ImageView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[1], (LinearLayout) bindings[0]);
        this.hostView.setTag(null);
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings treats bits 1 and 2 the same.
            this.mDirtyFlags = 2;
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
        // Only variable id 90 is accepted. Any other id returns false.
        if (90 != i) {
            return false;
        }
        setViewModel((UrlPreviewVM) obj);
        return true;
    }

    @Override
    public void setViewModel(UrlPreviewVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
