package o;

import android.app.Activity;


/**
 * The request to show one message on an activity: once shown it is reported (/sdk/flow/save-action,
 * action type "view"); hiding it clears the manager's current message and highlight.
 */
public class ShowRequest {
    public final Activity activity;
    public final FlowContext message;
    public boolean autoHide = true;

    public ShowRequest(Activity activity, FlowContext message) {
        this.activity = activity;
        this.message = message;
    }

    public void hide() {
        MessageManager manager = MessageManager.getInstance();
        if (manager.currentMessage == message) {
            manager.currentMessage = null;
            manager.highlightRect = null;
        }
    }

    public void complete() {
        Campaign campaign = SdkConfig.getInstance().getCurrentCampaign();
        SdkRequests.trackFlowAction(campaign.campaignId, message.stepRef, campaign.variantId, "view", null, false);
    }
}
