/*
 * Binding for a PDF viewer layout that wires a root frame, a progress bar, a zoom view and a page
 * container, and shows or hides the progress bar from the view model's loading field. Setting the
 * view model, or a change in that field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, re-registers the loading field
 * and applies visibility.
 */
package o;

import common.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public class PdfViewerBinding extends ZoomViewBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sIdToViewMap;
    /**
     * Bit 0x1 marks a loading-field change, 0x2 a new or changed view model and 0x4 a full
     * invalidation; -1 marks everything dirty until invalidateAll runs.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sIdToViewMap = new SparseIntArray()).put(R.id.page_scroll, 2);
        PdfViewerBinding.sIdToViewMap.put(R.id.page_container, 3);
    }
    
    public PdfViewerBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, PdfViewerBinding.sIncludes, PdfViewerBinding.sIdToViewMap));
    }
    
    private PdfViewerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 2 reserves two observer slots: slot 0 for the loading field and slot 1 for the view
        // model.
        super(dataBindingComponent, view, 2, (LinearLayout)array[3], (ZoomView)array[2], (ProgressBar)array[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag(null);
        progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since bit 0x4 alone already passes the 0x7 mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only binding variable id 63 is handled; any other id returns false, meaning it was not
        // set.
        if (63 != n) {
            return false;
        }
        this.setFocusable((PdfViewerViewModel)o);
        return true;
    }
    
    public void setFocusable(final PdfViewerViewModel focusable) {
        // Slot 1 observes the view model itself, and its notifications arrive in onFieldChange1.
        this.updateRegistration(1, focusable);
        this.viewModel = focusable;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onFieldChange0(n2);
            }
            case 1: {
                return this.onFieldChange1(n2);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onFieldChange0(final int n) {
        // Only property id 0 marks the flag; other ids return false and cause no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onFieldChange1(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // binding sets fresh bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PdfViewerViewModel viewModel = this.viewModel;
        final long n = mDirtyFlags & 0x7L;
        Boolean value = null;
        ObservableField<Boolean> loadingField = null;
        if (n != 0L) {
            if (viewModel != null) {
                loadingField = viewModel.getLoading();
            }
            // Re-registered on every pass, so slot 0 follows whichever loading field the current
            // view model returns, or stops observing when it is null.
            this.updateRegistration(0, loadingField);
            if (loadingField != null) {
                value = loadingField.get();
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // value stays null when there is no view model or field, and bindVisibility receives
            // that null as it is.
            BindingAdaptersKt.bindVisibility(this.progressBar, value);
        }
    }
}
