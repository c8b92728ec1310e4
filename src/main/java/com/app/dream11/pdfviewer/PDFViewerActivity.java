/*
 * Shows a PDF viewer screen. onCreate inflates the shared activity layout, and handleFlowState
 * wraps any non-null flow state in a new PdfViewerFragment, shown under a tag taken from that flow
 * state's name string. Companion gives static access to the "url", "title" and "source" key
 * strings.
 */
package com.app.dream11.pdfviewer;

import android.os.Bundle;

import com.app.dream11.R;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import core.FragmentHelper;

public final class PDFViewerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setChildsContent(getLayoutInflater().inflate(R.layout.layout_activity, null));
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState != null) {
            PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
            pdfViewerFragment.setFlowState(flowState);
            FragmentHelper fragmentHelper = getFragmentHelper();
            if (fragmentHelper != null) {
                fragmentHelper.showFragment(pdfViewerFragment, flowState.getFlowState().getString());
            }
            // Returns true even when there is no fragment helper, so a non-null flow state counts
            // as handled even if nothing was shown.
            return true;
        }
        // Only a null flow state reaches the base class handling.
        return super.handleFlowState(flowState);
    }

    /**
     * Accessors for the url, title and source keys.
     */
    public static final class Companion {

        private Companion() {

        }

        public static String getUrlKey() {
            return PDFViewerActivity.urlKey;
        }

        public static String getTitleKey() {
            return PDFViewerActivity.titleKey;
        }

        public static String getSourceKey() {
            return PDFViewerActivity.sourceKey;
        }
    }

    public static final Companion Companion = new Companion();

    private static String urlKey = "url";

    private static String titleKey = "title";

    private static String sourceKey = "source";
}
