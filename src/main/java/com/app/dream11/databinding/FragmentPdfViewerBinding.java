package com.app.dream11.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

import o.PdfViewerViewModel;

/**
 * Binding base of fragment_pdf_viewer (PdfViewerFragment): the zoomable page scroll, its page
 * container and the progress bar shown while the bound PdfViewerViewModel (variable 63) is
 * loading. o/PdfViewerBinding is the generated implementation.
 */
public abstract class FragmentPdfViewerBinding extends ViewDataBinding {
    public final LinearLayout pageContainer;
    public final ZoomView pageScroll;
    public final ProgressBar progressBar;
    @Bindable
    protected PdfViewerViewModel viewModel;

    protected FragmentPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout pageContainer, ZoomView pageScroll, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageContainer = pageContainer;
        this.pageScroll = pageScroll;
        this.progressBar = progressBar;
    }

    public abstract void setPdfViewerVM(PdfViewerViewModel pdfViewerVM);

    public PdfViewerViewModel getPdfViewerVM() {
        return viewModel;
    }
}
