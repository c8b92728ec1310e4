/*
 * An abstract data-binding class for a PDF viewer layout, holding a container LinearLayout, a
 * ZoomView, a ProgressBar and an observable PdfViewerViewModel.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class ZoomViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ProgressBar progressBar;
    @Bindable
    protected PdfViewerViewModel viewModel;
    public final ZoomView zoomView;

    /**
     * The argument order is container, zoomView, progressBar, which differs from the order of the
     * field declarations.
     */
    protected ZoomViewBinding(Object obj, View view, int i, LinearLayout linearLayout, ZoomView zoomView, ProgressBar progressBar) {
        super(obj, view, i);
        this.container = linearLayout;
        this.zoomView = zoomView;
        this.progressBar = progressBar;
    }
}
