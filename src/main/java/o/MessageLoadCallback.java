/*
 * Turns the bounds of a located target element into an on-screen message and hands it to the
 * shower. onViewCreated converts the bounds into a rectangle using the message's device width and
 * height. When the bounds are missing or the rectangle is not visible within the message margin,
 * it gives up through shower.show(null, request). Otherwise it records the rectangle as the shared
 * highlight and builds a view for the display type. The fields are kept so that
 * OverlayListenerAdapter and TooltipMessageView can reach the event listener and the message
 * through this object.
 */
package o;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import common.ViewUtils;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkOverlay;

public class MessageLoadCallback implements ViewCreatedListener {
    public final MessageManager.MessageShower shower;
    public final ShowRequest request;
    public final FlowContext message;
    public final Activity activity;
    public final MessageManager.MessageCallbacks callbacks;
    public final MessageManager.MessageEventListener eventListener;

    public  MessageLoadCallback(MessageManager.MessageShower shower, ShowRequest request, FlowContext message, Activity activity, MessageManager.MessageCallbacks callbacks, MessageManager.MessageEventListener eventListener) {
        this.shower = shower;
        this.request = request;
        this.message = message;
        this.activity = activity;
        this.callbacks = callbacks;
        this.eventListener = eventListener;
    }

    @Override
    public void onViewCreated(ViewBounds bounds) {
        // Passing a null view to the shower clears the busy flag, so a missing target lets the
        // next message be shown.
        if (bounds == null) {
            shower.show(null, request);
            return;
        }

        final RectF coords = bounds.toRect(message.deviceWidth, message.deviceHeight);
        RectF halfBounds = bounds.toRect(message.deviceWidth, message.deviceHeight);


        // An off-screen target also ends the flow through onEnd before the busy flag is released,
        // which the null-bounds case does not do.
        if (!ViewUtils.isRectVisible(activity, coords, message.margin)) {
            if (callbacks != null) {
                callbacks.onEnd();
            }
            shower.show(null, request);
            return;
        }

        if ((halfBounds == null) || (coords == null)) {
            shower.show(null, request);
            return;
        }

        // Stored on the shared manager as the current highlight area; showMessage resets it to
        // null before each new message.
        MessageManager.getInstance().highlightRect = coords;

        switch (message.displayType) {
            case "TOOLTIP":
            case "BANNER":
            case "SPOTLIGHT":
                MessageAnimation view = new MessageAnimation.Builder(activity).setConfig(message).setAnchor(halfBounds).setHighlight(coords).setListener(eventListener).build();
                shower.show(view, request);
                break;
            case "BADGE":
                // A badge attaches to the live target view, found again by name and element id,
                // rather than to the computed rectangle.
                View badgeTarget = ServiceLocator.getInstance().getElementFinder().findView(activity, message.targetName, message.targetElementId);
                OverlayPresenter badge = new OverlayPresenter(activity, badgeTarget, message, eventListener);
                shower.show(badge, request);
                break;
            case "COACHMARK":

                // Half the highlight width, passed through dpToPx, becomes the tooltip arrow
                // offset; a rectangle 200 wide gives 100 before conversion.
                int rad = (int)ViewUtils.dpToPx((coords.right - coords.left) / 2.0f);

                Rect rect = new Rect((int)coords.left, (int)coords.top, (int)coords.right, (int)coords.bottom);
                final TooltipBuilder tooltip = TooltipBuilder.create(rect, "", "").setArrowOffset(rad).setMessage(message, activity).build();
                // The decor view is where TooltipMessageView.show adds the overlay, and the
                // match-parent params let it fill the whole window.
                final ViewGroup root = (ViewGroup)activity.getWindow().getDecorView();
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final ViewGroup container = (ViewGroup)root.findViewById(android.R.id.content);
                final CoachmarkOverlay overlay = new CoachmarkOverlay(activity, root, container, tooltip, new OverlayListenerAdapter(this));
                TooltipMessageView wrapped = new TooltipMessageView(this, root, overlay, lp);
                shower.show(wrapped, request);
                break;
        }
    }

}
