/*
 * Renders a URL preview view model onto a linear layout holding host, image, description and title
 * views. setViewModel or invalidateAll raises a dirty bit and requests a rebind. executeBindings
 * copies and clears the bits under the lock, reads the view model's strings and listener, and
 * derives three visibility flags from null checks. The views are then updated together in one
 * block.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.BindingAdaptersKt;
import util.ViewUtils;

public class UrlPreviewBindingImpl extends UrlPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UrlPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by tag. No views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UrlPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is container 0, title 1, image 2, description 3 and host 4, which the
        // casts below must follow.
        super(bindingComponent, root, 0
            , (com.app.dream11.ui.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.app.dream11.ui.CustomTextView) bindings[3]
            , (com.app.dream11.ui.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.hostView.setTag(null);
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 90 is the only variable. Any other id returns false.
        if (90 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.UrlPreviewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.dream11.chat.viewmodels.UrlPreviewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the bits inside the same lock makes a concurrent setter schedule a new pass
        // instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean containerVisible = false;
        com.app.dream11.chat.viewmodels.IMessageViewTouchListener viewModelViewLongPressListener = null;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelHost = null;
        com.app.dream11.chat.viewmodels.UrlPreviewVM ViewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;

        boolean viewModelImageNotNull = false;
        boolean viewModelDescriptionNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves every string and the listener null, so both the image
                // and the description are marked hidden.
                if (ViewModel != null) {
                    // read viewModel.viewLongPressListener
                    viewModelViewLongPressListener = ViewModel.getViewLongPressListener();
                    // read viewModel.image
                    viewModelImage = ViewModel.getImage();
                    // read viewModel.host
                    viewModelHost = ViewModel.getHost();
                    // read viewModel.description
                    viewModelDescription = ViewModel.getDescription();
                    // read viewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }

                // read viewModel != null
                containerVisible = (ViewModel) != (null);
                // read viewModel.image != null
                viewModelImageNotNull = (viewModelImage) != (null);
                // read (viewModel.description) != (null)
                viewModelDescriptionNotNull = (viewModelDescription) != (null);
        }
        // Example: a view model with a title and host but a null image and description shows the
        // container, title and host, hides the image and description, and passes a null path to
        // the image loader.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostView, viewModelHost);
            BindingAdaptersKt.bindVisibility(this.imageView, java.lang.Boolean.valueOf(viewModelImageNotNull));
            // The last argument is 8 dp turned into pixels with the root view's context.
            ImageLoadingUtils.displayRoundedImage(this.imageView, viewModelImage, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8f));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
            BindingAdaptersKt.bindVisibility(this.descriptionView, java.lang.Boolean.valueOf(viewModelDescriptionNotNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // The container is visible only while a view model is set. Its long-press listener is
            // replaced on every pass, including with null.
            BindingAdaptersKt.bindVisibility(this.mContainer, java.lang.Boolean.valueOf(containerVisible));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mContainer, viewModelViewLongPressListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
