/*
 * Coordinates showing one in-app message at a time through a lazily created singleton. The
 * singleton holds the current view, message, pending auto-dismiss task, highlight rectangle and
 * floating-button offsets. showMessage claims the shared busy flag, waits out the start delay and
 * lets MessageDispatcher run, then calls loadMessage. loadMessage builds an event listener and
 * either locates a target element for in-place types or creates a dialog, passing the result to a
 * MessageShower. The listener routes user actions, ends or hides the view, cancels the pending
 * task and clears the busy flag. A separate path places a draggable floating button that shows the
 * current screen name.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import common.ViewUtils;
import core.SdkUtils;

import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.Modal.DraggableModalView;

public class MessageManager {
    public static MessageManager instance;

    // current message variables
    public MessageView messageView = null;
    /**
     * Set by MessageShowerImpl when the message has a positive display duration, and cancelled by
     * the listener on any event for the current message.
     */
    public DelayedRunnableTask pendingTask = null;
    /**
     * Read through currentId, so the listener ignores events that do not belong to this message;
     * loadMessage sets it before the view is created.
     */
    public FlowContext currentMessage = null;
    public RectF highlightRect = null;

    // offsets for floaters
    public float offsetX = 0;
    /**
     * Last drag position of the floating button; a zero in either axis means showFloatingButton
     * falls back to its default position for that axis.
     */
    public float offsetY = 0;

    // callback interfaces
    public interface TextChangeListener {
        void onTextChanged(String name);
    }

    public interface MessageEventListener extends FlowEvents.MessageEventListener {
        /**
         * onEvent forwards its seven arguments positionally to onMessageEvent, so implementers
         * only need to write onMessageEvent.
         */
        default void onEvent(String flowId, String type, String value, String name, String data, Boolean dismiss, Boolean complete) { onMessageEvent(flowId, type, value, name, data, dismiss, complete); }
        void onMessageEvent(@Nullable String messageId, @Nullable String actionId, @Nullable String action, @Nullable String data, @Nullable String platform, boolean end, boolean dismiss);
    }

    /**
     * onCallback runs with the flow id after a view is shown, onSkip runs with a non-empty skip
     * target, and onEnd runs when the flow ends or the target is off-screen.
     */
    public interface MessageCallbacks {
        void onCallback(String id);
        void onSkip(String id);
        void onEnd();
    }

    /**
     * Displays the given message once its start delay has passed
     * @param act Activity where the message should be shown
     * @param message Message to be shown
     * @param callbacks Methods to run when callbacks occur
     */
    public static void showMessage(@NonNull Activity act, @NonNull FlowContext message, @Nullable MessageCallbacks callbacks) {
        // Only one message at a time: a call made while busy is dropped, not queued. The flag is
        // cleared by the listener after an event, by the shower when nothing can be shown, or by
        // ShowMessageRunnable on failure.
        if (SdkConfig.getInstance().isBusy()) {
            return;
        }

        SdkConfig.getInstance().setBusy(true);

        // Cleared so that a highlight from the previous message is not read before
        // MessageLoadCallback stores the new one.
        getInstance().highlightRect = null;

        MessageShower shower = new MessageShowerImpl(callbacks, message);

        Runnable showMessage = () -> {
            MessageDispatcher.dispatch(act, message, () -> {
                // When the given activity is a FragmentActivity that is not resumed, the platform
                // is NATIVE and a current activity is known, the message goes to the current
                // activity instead.
                final Activity activity = (act instanceof FragmentActivity && ((FragmentActivity)act).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && SdkConfig.getInstance().getPlatform().equals("NATIVE") && SdkConfig.getInstance().getCurrentActivity() != null) ? SdkConfig.getInstance().getCurrentActivity() : act;
                loadMessage(activity, message, callbacks, shower);
            });
        };

        // The delay and the dispatch run on the thread pool, so the calling thread returns at
        // once.
        new DelayedRunnableTask(showMessage, message.startDelay).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public static String stripPrefix(@Nullable String screenName) {
        if (screenName == null) {
            return "";
        }
        // For example, "a:Home" becomes "Home", null becomes "", and names without the prefix are
        // returned unchanged.
        String prefix = "a:";
        if (screenName.startsWith(prefix)) {
            return screenName.substring(prefix.length());
        }
        return screenName;
    }

    public static void showFloatingButton(@NonNull Activity act) {
        // Does nothing until the SDK is registered.
        if (!SdkConfig.getInstance().isRegistered()) return;

        // Any earlier button with the same id is removed first, so repeated calls leave a single
        // button.
        DraggableModalView existing = act.findViewById(ResourceIds.Ids.plotlinefloatingbutton);
        if (existing != null) {
            ViewGroup parent = (ViewGroup)existing.getParent();
            parent.removeView(existing);
        }

        // The drag callback stores the position on the singleton, so the next call to
        // showFloatingButton puts the button back where it was left.
        final DraggableModalView floater = new DraggableModalView(act, (x, y) -> MessageManager.getInstance().setOffset(x, y));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        floater.setId(ResourceIds.Ids.plotlinefloatingbutton);
        floater.setOnClickListener(new ModalClickListener(floater, act));

        TextView screenName = floater.findViewById(ResourceIds.Ids.plotlinefloatingbutton_screen_name);
        screenName.setText(stripPrefix(SdkConfig.getInstance().getSessionIdValue()));
        // The label keeps following later screen-name changes through the listener registered on
        // SdkConfig.
        SdkConfig.getInstance().setTextChangeListener((name) -> {
            screenName.setText(stripPrefix(name));
        });

        act.addContentView(floater, params);

        // Posted to run after the view is attached, so getWidth returns a measured width. By
        // default the button is centred horizontally at the bottom edge: with content 1080 by 1920
        // and a button 200 wide, x is 440 and y is 1720. The button is treated as square, using
        // its width for both axes.
        Runnable makeLayout = () -> {
            int yMax = ViewUtils.getContentHeight(act);
            int xMax = ViewUtils.getContentWidth(act);
            int buttonDim = floater.getWidth();
            int defaultX = (xMax - buttonDim) / 2;
            int defaultY = yMax - buttonDim;
            // A saved non-zero offset overrides the default; an offset of exactly 0 is treated as
            // unset.
            defaultX = (int) ((MessageManager.getInstance().offsetX != 0) ? MessageManager.getInstance().offsetX : defaultX);
            defaultY = (int) ((MessageManager.getInstance().offsetY != 0) ? MessageManager.getInstance().offsetY : defaultY);
            floater.setX(defaultX);
            floater.setY(defaultY);
        };

        floater.post(makeLayout);
    }

    /**
     * Loads and potentially displays messages for a given campaign
     * @param act Activity where the message shoud be shown
     * @param message Message to be shown
     * @param callbacks Object to execute when callbacks from modal are executed
     */
    public static void dispatchMessage(@NonNull Activity act, @NonNull FlowContext message, @Nullable MessageCallbacks callbacks) {
        MessageShower shower = new MessageShowerImpl(callbacks, message);
        MessageDispatcher.dispatch(act, message, () -> {
            final Activity activity = (act instanceof FragmentActivity && ((FragmentActivity)act).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && SdkConfig.getInstance().getPlatform().equals("NATIVE") && SdkConfig.getInstance().getCurrentActivity() != null) ? SdkConfig.getInstance().getCurrentActivity() : act;
            loadMessage(activity, message, callbacks, shower);
        });
    }

    /**
     * Hide the view until the campaigns have been loaded, then show it again
     * @param view View to be shown
     * @param act Activity the campaigns are loaded for
     */
    public static void showWhenLoaded(@NonNull DraggableModalView view, @NonNull Activity act) {
        view.setVisibility(View.INVISIBLE);
        // The view becomes visible again only at the end of this chain. capture delivers the
        // campaigns, openScreen delivers the element config, and the screenshot task's completion
        // runnable restores visibility. If any step never calls back, the view stays invisible.
        Runnable makeRequest = () -> ServiceLocator.getInstance().getScreenCapturer().capture(act, (campaigns) -> {
            ServiceLocator.getInstance().getElementFinder().openScreen(act, new ElementsCallback() {
                @Override
                public void onElementsCaptured(JSONArray config) {
                    CaptureScreenshotTask task = new CaptureScreenshotTask(act, () -> {
                        view.setVisibility(View.VISIBLE);
                    }, campaigns, config);
                    task.execute();
                }
            });
        });

        // Starts the chain on the thread pool after a delay of 1.
        new DelayedRunnableTask(makeRequest, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Find the target view to render the message on
     * @param act Activity in which to look
     * @param targetName Name of the fragment/activity which contains the desired target view
     * @param targetId Id of the view to be targetted
     * @return View which has been targetted
     */
    public static View findTargetView(@NonNull Activity act, @NonNull String targetName, @NonNull String targetId) {
        View target = null;
        // Returns null for a null activity, even though the parameter is annotated as non-null.
        if (act == null) {
            return target;
        }

        // With an empty target name or on a non-native platform, the whole content view is
        // searched for targetId.
        if (targetName.equals("") || !SdkConfig.getInstance().getPlatform().equals("NATIVE")) {
            target = SdkUtils.findViewByName(act, act.findViewById(android.R.id.content), targetId);
        } else {
            try {
                for (Fragment f : SdkConfig.getInstance().getFragments()) {
                    // A NavHostFragment is replaced by its primary navigation fragment so that
                    // targetName is compared against the shown destination, unless the target name
                    // is NavHostFragment itself.
                    if (f instanceof NavHostFragment && !(targetName.equals("NavHostFragment"))) {
                        f = ((NavHostFragment)f).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    // Only a visible fragment whose simple class name equals targetName is
                    // searched. The loop does not stop on a match, so the last matching fragment
                    // wins.
                    if (f != null && f.getClass().getSimpleName().equals(targetName) && f.isVisible()) {
                        if (f.getView() != null) {
                            View content = f.getView();
                            target = SdkUtils.findViewByName(act, content, targetId);
                        }
                    }
                }
            } catch (Exception e) {
                // On an exception, whatever target was found before it is returned.
                e.printStackTrace();
            }
        }

        return target;
    }

    public static String currentId() {
        // Returns an empty string when no message is loaded or the message has no flow id.
        if (MessageManager.getInstance().currentMessage == null || MessageManager.getInstance().currentMessage.flowId == null) {
            return "";
        }
        return MessageManager.getInstance().currentMessage.flowId;
    }

    // create the views and show the message
    public static void loadMessage(@NonNull Activity activity, @NonNull FlowContext message, @Nullable MessageCallbacks callbacks, MessageShower shower) {
        // The request is shared by the listener below and by the shower, which both act on it.
        ShowRequest request = new ShowRequest(activity, message);

        MessageEventListener listener = new MessageEventListener() {
            @Override
            public void onMessageEvent(@Nullable String messageId, @Nullable String actionId, @Nullable String action, @Nullable String data, @Nullable String platform, boolean end, boolean dismiss) {

                // Events from any message other than currentMessage are ignored, so a late
                // callback from a replaced view cannot close the new one.
                if (!messageId.equals(MessageManager.currentId())) return;

                // kill pending scheduled task, if none, nothing happens
                if (MessageManager.getInstance().pendingTask != null) {
                    // Stops the auto-dismiss timer, because the message has already produced an
                    // event.
                    MessageManager.getInstance().pendingTask.cancel(true);
                }

                // end the view
                if ((MessageManager.getInstance().messageView != null) && end) {
                    try {
                        MessageManager.getInstance().messageView.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // hide the request if it is set to hide itself
                if ((dismiss || end) && request.autoHide) {
                    request.hide();
                }

                // The campaign, step and variant ids are read now, and used for click tracking at
                // the end.
                String campaignId = SdkConfig.getInstance().getCurrentCampaign().campaignId;
                String messageId2 = message.stepRef;
                String variantId = SdkConfig.getInstance().getCurrentCampaign().variantId;

                // when dismissed without an action, use the layout's fallback
                String resolvedAction = action;
                // A dismissal with no action takes the action, target and platform from the
                // message root. The auto-dismiss timer and a coachmark dismissal both send a null
                // action with dismiss set, so they reach this branch.
                if ((action == null) && dismiss) {
                    resolvedAction = message.root.action.action;
                    data = message.root.action.target;
                    platform = message.root.action.platform;
                }

                if (resolvedAction != null) {
                    switch(resolvedAction) {
                        case "END":
                            if (callbacks != null) {
                                callbacks.onEnd();
                            }
                            break;
                        // Has no break: after onEnd it falls through into the REDIRECT handling.
                        case "REDIRECTANDEND":
                            if (callbacks != null) {
                                callbacks.onEnd();
                            }
                        case "REDIRECT":
                            // Redirects only for the ANDROID platform. A registered execute
                            // handler takes precedence over opening the data as an ACTION_VIEW
                            // intent.
                            if (data != null && platform.equals("ANDROID")) {
                                try {
                                    if (SdkConfig.getInstance().getExecuteHandler() != null) {
                                        SdkConfig.getInstance().getExecuteHandler().onRedirect(data);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(data));
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "SKIP":
                            // A skip needs a non-empty target id in data.
                            if (data != null && !data.equals("")) {
                                if (callbacks != null) {
                                    callbacks.onSkip(data);
                                }
                            }
                            break;
                        // Has no break: after onEnd it falls through into the CALLBACK handling.
                        case "CALLBACKANDEND":
                            if (callbacks != null) {
                                callbacks.onEnd();
                            }
                        case "CALLBACK":
                            if (data != null && platform.equals("ANDROID")) {
                                try {
                                    // data must be a JSON object, and each value is read as a
                                    // string into the map. Without an execute handler, the parsed
                                    // data is not passed on.
                                    JSONObject callbackData = new JSONObject(data);
                                    if (SdkConfig.getInstance().getExecuteHandler() != null) {
                                        HashMap<String, String> params = new HashMap<>();
                                        Iterator keys = callbackData.keys();
                                        while (keys.hasNext()) {
                                            String key = (String)keys.next();
                                            String value = callbackData.getString(key);
                                            params.put(key, value);
                                        }
                                        SdkConfig.getInstance().getExecuteHandler().onUserUpdated(params);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "TRACK_EVENT":
                            if (data != null) {
                                try {
                                    // Requires eventName; properties is optional and defaults to
                                    // an empty object.
                                    JSONObject event = new JSONObject(data);
                                    String eventName = event.getString("eventName");
                                    JSONObject props = new JSONObject();
                                    if (event.has("properties")) {
                                        props = event.getJSONObject("properties");
                                    }
                                    SdkConfig.logEventProps(eventName, props);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "IDENTIFY_USER":
                            if (data != null) {
                                try {
                                    JSONObject props = new JSONObject(data);
                                    SdkConfig.identifyUser(props);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "COPY_TEXT":
                            if (data != null) {
                                try {
                                    // Requires both copyText and copyToast; the toast is shown
                                    // only after the clip has been set.
                                    JSONObject props = new JSONObject(data);
                                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Plotline", props.getString("copyText"));
                                    clipboardManager.setPrimaryClip(clipData);
                                    Toast.makeText(activity, props.getString("copyToast"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                // allow new views
                SdkConfig.getInstance().setBusy(false);

                // report the click when an action was given
                if (action != null) {
                    // endMessage is true only for END, REDIRECTANDEND and CALLBACKANDEND.
                    boolean endMessage = (action.equals("END") || action.equals("REDIRECTANDEND") || action.equals("CALLBACKANDEND"));
                    SdkRequests.trackFlowAction(campaignId, messageId2, variantId, "click", actionId, endMessage);
                }
            }
        };

        // Set before the view is created, so events from the new view pass the id check in the
        // listener.
        MessageManager.getInstance().currentMessage = message;

        // In-place types need the target's bounds, so MessageLoadCallback continues once the
        // element finder reports the target.
        if (FlowContext.IN_PLACE_TYPES.contains(message.displayType)) {
            ServiceLocator.getInstance().getElementFinder().openScreen(activity, message.targetName, message.targetElementId, new MessageLoadCallback(shower, request, message, activity, callbacks, listener));
        } else {
            // Each dialog type follows the same pattern. A null from create goes to show(null,
            // null), which releases the busy flag. Otherwise the dialog is wrapped in a
            // MessageView whose dispatchEvent forwards to the listener. If the display type
            // matches no case, the shower is not called.
            switch (message.displayType) {
                case "PIPVIDEO":
                    PipVideoDialog pipDialog = PipVideoDialog.create(activity, listener, message);
                    if (pipDialog == null) {
                        // The request is null here because nothing is shown.
                        shower.show(null, null);
                    } else {
                        shower.show(new MessageView() {
                            @Override
                            public void hide() {
                                try {
                                    pipDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                pipDialog.show();
                            }

                            @Override
                            public boolean isShowing() {
                                return (pipDialog != null) && pipDialog.isShowing();
                            }

                            @Override
                            public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
                                if (listener != null) {
                                    listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
                                }
                            }
                        }, request);
                    }
                    break;
                case "MODAL":
                    ModalDialog modal = ModalDialog.create(activity, message, listener);
                    if (modal == null) {
                        shower.show(null, null);
                    } else {
                        shower.show(new MessageView() {
                            @Override
                            public void hide() {
                                try {
                                    modal.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                try {
                                    modal.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public boolean isShowing() {
                                return (modal != null) && modal.isShowing();
                            }

                            @Override
                            public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
                                if (listener != null) {
                                    listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
                                }
                            }
                        }, request);
                    }
                    break;
                case "BOTTOMSHEET":
                    OverlayDialog overlay = OverlayDialog.create(activity, message, listener);
                    if (overlay == null) {
                        shower.show(null, null);
                    } else {
                        shower.show(new MessageView() {
                            @Override
                            public void hide() {
                                try {
                                    overlay.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                overlay.show();
                            }

                            @Override
                            public boolean isShowing() {
                                return (overlay != null) && overlay.isShowing();
                            }

                            @Override
                            public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
                                if (listener != null) {
                                    listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
                                }
                            }
                        }, request);
                    }
                    break;
                case "FULLPAGEMODAL":
                    FullPageDialog fullPage = FullPageDialog.create(activity, message, listener);
                    if (fullPage == null) {
                        shower.show(null, null);
                    } else {
                        shower.show(new MessageView() {
                            @Override
                            public void hide() {
                                try {
                                    fullPage.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                fullPage.show();
                            }

                            @Override
                            public boolean isShowing() {
                                return (fullPage != null) && fullPage.isShowing();
                            }

                            @Override
                            public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
                                if (listener != null) {
                                    listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
                                }
                            }
                        }, request);
                    }
                    break;
                case "FLOATER":
                    FlowDialog dialog = FlowDialog.create(activity, message, listener);
                    if (dialog == null) {
                        shower.show(null, null);
                    } else {
                        shower.show(new MessageView() {
                            @Override
                            public void hide() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                dialog.show();
                            }

                            @Override
                            public boolean isShowing() {
                                return dialog.isShowing();
                            }

                            @Override
                            public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
                                if (listener != null) {
                                    listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
                                }
                            }
                        }, request);
                    }
                    break;
            }
        }
    }

    // Something that can show a message view
    public interface MessageShower {
        /**
         * An implementation receives a null view when nothing can be shown, and is the one that
         * releases the busy flag in that case.
         */
        void show(MessageView view, ShowRequest request);
    }

    // Some view that shows a message
    public interface MessageView {
        /**
         * ShowMessageRunnable calls show on the main looper; dispatchEvent is how the auto-dismiss
         * timer reaches the message's listener.
         */
        void hide();
        void show();
        void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss);
        boolean isShowing();
    }
}
