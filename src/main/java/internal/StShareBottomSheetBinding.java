/*
 * Binds the views of a share bottom sheet layout into typed fields. inflate inflates the layout
 * without a parent and looks up each required child by ID in a fixed order. It builds the binding
 * only when every lookup succeeds; the first missing view ends the search with a
 * NullPointerException naming its resource. The indicator, divider and space view are checked for
 * presence but not stored.
 */
package internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the constructor, which inflate calls with the views it
 * found.
 */
public final class StShareBottomSheetBinding implements ViewBinding {
    public final ImageView copyLinkImage;
    public final LinearLayout copyLinkLayout;
    public final TextView copyLinkText;
    public final RecyclerView recyclerView;
    public final LinearLayout shareLinkViaLayout;
    public final TextView shareLinkViaText;
    /**
     * Returned by both getRoot and getRootLayout.
     */
    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final TextView cancel;
    public final LinearLayout shareScreenshotViaLayout;
    public final TextView shareScreenshotViaText;

    /**
     * Parameter order differs from field order. Swapping two views of the same type, such as two
     * TextViews, in a call would still compile but bind the wrong views.
     */
    public StShareBottomSheetBinding(ConstraintLayout rootLayout, TextView cancel, ImageView copyLinkImage, LinearLayout copyLinkLayout, TextView copyLinkText, RecyclerView recyclerView, LinearLayout shareLinkViaLayout, TextView shareLinkViaText, LinearLayout shareScreenshotViaLayout, TextView shareScreenshotViaText, TextView title) {
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.copyLinkImage = copyLinkImage;
        this.copyLinkLayout = copyLinkLayout;
        this.copyLinkText = copyLinkText;
        this.recyclerView = recyclerView;
        this.shareLinkViaLayout = shareLinkViaLayout;
        this.shareLinkViaText = shareLinkViaText;
        this.shareScreenshotViaLayout = shareScreenshotViaLayout;
        this.shareScreenshotViaText = shareScreenshotViaText;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Satisfies ViewBinding with the ConstraintLayout root.
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static StShareBottomSheetBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves attaching to the caller, so the root's
        // layout params are not generated from a parent.
        View rootView = inflater.inflate(R.layout.st_share_bottom_sheet, null, false);
        // id always holds the ID currently being looked up, so when a check fails it names the
        // view that was missing.
        int id = R.id.st_bottom_sheet_indicator;
        // Required even though the binding does not keep it.
        ImageView bottomSheetIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetIndicator != null) {
            id = R.id.st_cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.st_copy_link_image;
                ImageView copyLinkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (copyLinkImage != null) {
                    id = R.id.st_copy_link_layout;
                    LinearLayout copyLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (copyLinkLayout != null) {
                        id = R.id.st_copy_link_text;
                        TextView copyLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (copyLinkText != null) {
                            // The divider must exist but is not stored.
                            id = R.id.st_divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.st_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.st_share_link_via_layout;
                                    LinearLayout shareLinkViaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (shareLinkViaLayout != null) {
                                        id = R.id.st_share_link_via_text;
                                        TextView shareLinkViaText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (shareLinkViaText != null) {
                                            id = R.id.st_share_screenshot_via_layout;
                                            LinearLayout shareScreenshotViaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shareScreenshotViaLayout != null) {
                                                id = R.id.st_share_screenshot_via_text;
                                                TextView shareScreenshotViaText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (shareScreenshotViaText != null) {
                                                    // The space view must exist but is not stored.
                                                    id = R.id.st_space_view;
                                                    View spaceView = ViewBindings.findChildViewById(rootView, id);
                                                    if (spaceView != null) {
                                                        id = R.id.st_title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (title != null) {
                                                            // The root is cast to ConstraintLayout; a layout
                                                            // with another root type throws ClassCastException
                                                            // here.
                                                            return new StShareBottomSheetBinding((ConstraintLayout) rootView, cancel, copyLinkImage, copyLinkLayout, copyLinkText, recyclerView, shareLinkViaLayout, shareLinkViaText, shareScreenshotViaLayout, shareScreenshotViaText, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns package:type/entry, so a missing copy link text reports the app
        // package followed by id/st_copy_link_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
