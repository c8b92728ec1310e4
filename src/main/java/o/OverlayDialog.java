/*
 * Shows a flow overlay as a bottom sheet dialog. create builds the dialog, stores the overlay and
 * the event listener, asks ViewBuilder for the content view, and then styles and inserts that view
 * through setupView; it returns null when no content view is produced. Cancelling the sheet goes
 * through OverlayCancelListener to dismissEvent, which reports the overlay's flow id to the
 * listener with the last flag set. setOverlay has to be called before setupView, because setupView
 * reads the overlay and dismisses the dialog when none is set.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import common.ViewUtils;

public class OverlayDialog extends BottomSheetDialog {
    public FlowContext overlay;
    public FlowEvents.MessageEventListener eventListener;

    public OverlayDialog(Context context) {
        super(context, ResourceIds.Styles.plotline_modal_transparent);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's own root becomes the content view; setupView
        // later looks up the inner container by id.
        View dialogLayout = inflater.inflate(ResourceIds.Layouts.plotline_dialog_layout, null);

        setContentView(dialogLayout);
        setOnCancelListener(new OverlayCancelListener(this));
    }

    private void sendDismissEvent() {
        if (eventListener != null) {
            eventListener.onEvent(overlay.flowId, null, null, null, null, false, true);
        }
    }

    public void setOverlay(FlowContext overlay) {
        this.overlay = overlay;
    }

    public void setEventListener(FlowEvents.MessageEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public static OverlayDialog create(Activity activity, FlowContext overlay, FlowEvents.MessageEventListener eventListener) {
        OverlayDialog dialog = new OverlayDialog(activity);
        dialog.setOverlay(overlay);
        dialog.setEventListener(eventListener);

        View rootView = ViewBuilder.createView(activity, overlay, eventListener);

        if (rootView == null) {
            return null;
        }

        dialog.setupView(rootView);

        return dialog;
    }

    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupView(View view) {
        LinearLayout container = (LinearLayout) findViewById(ResourceIds.Ids.ll_dialog_layout);

        if (overlay != null) {
            if (!TextUtils.isEmpty(overlay.root.style.backgroundColor)) {
                container.setBackgroundColor(Color.parseColor(overlay.root.style.backgroundColor));
            }

            // apply background radius
            if (overlay.root.style.cornerRadius != null && overlay.root.style.cornerRadius != 0
                    && !TextUtils.isEmpty(overlay.root.style.backgroundColor)) {
                float radius = ViewUtils.dpToPx(overlay.root.style.cornerRadius);
                // RoundRectShape takes x and y radii for each corner, going clockwise from
                // top-left, so only the two top corners are rounded. For example, cornerRadius 16
                // gives both top corners a 16 dp radius in pixels and leaves the bottom corners
                // square.
                float[] outerRadius = new float[] { radius, radius, radius, radius, 0, 0, 0, 0 };

                ShapeDrawable coloredBg = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
                coloredBg.getPaint().setColor(Color.parseColor(overlay.root.style.backgroundColor));

                container.setBackground(coloredBg);
            }

            container.addView(view);

            try {
                // Errors from the sheet behavior are logged, so the content stays added even if
                // expanding or sizing fails.
                getBehavior().setState(3);

                int orientation = getContext().getResources().getConfiguration().orientation;
                // In landscape the collapsed sheet height comes from landscapeHeight in dp,
                // converted to pixels.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int height = (int) ViewUtils.dpToPx(overlay.landscapeHeight.intValue());
                    getBehavior().setPeekHeight(height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissSafely();
        }
    }

    public static void dismissEvent(OverlayDialog dialog) {
        dialog.sendDismissEvent();
    }
}
