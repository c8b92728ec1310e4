/*
 * Shows a remotely configured widget inside this layout. render takes the element id from the
 * view's resource entry name when none is set. If the SDK reports itself registered, render draws
 * a labeled placeholder; otherwise a background RecordLookupTask fetches a Widget and hands it to
 * handleStep. DEFAULT steps preload media, post a view build to the main thread and may start a
 * Poller whose values are merged into the step variables, triggering rebuilds. STORIES steps build
 * a StoryListView. The poller follows window attach and detach, and the static shownElements set
 * limits "show" tracking to once per widget id per process.
 */
package so.plotline.insights;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import app.RecordLookupTask;

import common.ViewUtils;

import o.SdkRequests;
import internal.Poller;
import internal.SdkLog;

import o.EventTracker;
import o.FlowContext;
import o.ResourceIds;
import o.SdkConfig;
import o.ViewBuilder;

import org.json.JSONObject;

import sdk.MediaPreloader;
import sdk.Widget;

import so.plotline.insights.FlowViews.Stories.StoryListView;

public class PlotlineWidget extends LinearLayout {
    /**
     * elementId must equal the fetched step's targetElementId or clientElementId for content to be
     * added; currentStepId is reported with click tracking, with an empty string sent while it is
     * null.
     */
    public String elementId, currentStepId;
    public View currentView;
    /**
     * Static, so shared by every instance in the process; entries are only added, never removed.
     */
    public static final HashSet<String> shownElements = new HashSet<>();
    /** Polls the shown step's attributes while the widget is attached. */
    private Poller poller;

    /**
     * The XML constructor renders at once so the id from the layout file is used; the programmatic
     * constructor does not render, so callers must call setElementId.
     */
    public PlotlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(ResourceIds.Layouts.plotline_view_layout, this, true);

        render();
    }

    public PlotlineWidget(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(ResourceIds.Layouts.plotline_view_layout, this, true);
    }

    public void render() {
        SdkLog.trace();
        // Also drops the layout inflated by the constructor, so after render only the label or
        // fetched content remains.
        removeAllViews();

        if (elementId == null) {
            try {
                // For android:id="@+id/home_banner" this yields "home_banner"; a view without an
                // id throws NotFoundException, elementId stays null and nothing is rendered.
                elementId = getResources().getResourceEntryName(this.getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        if (elementId != null) {
            if (SdkConfig.getInstance().isRegistered()) {
                final TextView label = new TextView(getContext());
                label.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                label.setPadding(0, (int) ViewUtils.dpToPx(20.0F), 0, (int) ViewUtils.dpToPx(20.0F));
                label.setText("Nimbus Widget: " + elementId);
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.parseColor("#e8e6f7"));
                label.setTextColor(Color.parseColor("#6255ff"));

                addView(label);

                // A registered SDK gets only this placeholder naming the element; no content is
                // fetched.
                label.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {

                                // Removing itself makes the listener run once after the first
                                // layout; the dp sizes computed below are discarded.
                                label.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
                                ViewUtils.pxToDp(label.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                                ViewUtils.pxToDp(label.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin);

                                SdkLog.trace();
                            }
                        });
            } else {
                // The lookup runs on the shared thread pool; its result arrives through
                // handleStep.
                new RecordLookupTask(getContext(), elementId, step -> handleStep(step)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Polling resumes on reattach only if a DEFAULT step with keys already created a poller.
        if (poller != null) {
            Poller.start(poller);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (poller != null) {
            poller.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The id is also stored as the view tag; because elementId is now set, render skips the
     * resource-name lookup.
     */
    public void setElementId(String id) {
        SdkLog.trace();
        elementId = id;
        setTag(elementId);

        render();
    }

    private void handleStep(final Widget step) {
        // Nothing is shown for a missing step or one with neither a default step nor stories;
        // widget types other than the two cases below are also ignored.
        if (step == null || (step.defaultStep == null && !step.storiesContent.hasStories)) {
            SdkLog.trace();
            return;
        }

        SdkLog.trace();

        switch (step.widgetType) {
            case "DEFAULT":
                final FlowContext defaultStepData = step.defaultStep;
                // Set before media preloading finishes, so clicks on the later view are tracked
                // against this widget id.
                currentStepId = step.widgetId;
                MediaPreloader.processStopped(getContext(), defaultStepData, () -> showStep(defaultStepData, step));
                break;
            case "STORIES":
                scheduleBuild(step);
                break;
        }
    }

    private void showStep(FlowContext defaultStepData, Widget step) {
        scheduleLoad(defaultStepData);

        // A poller is started only when the step lists keys; any earlier poller is stopped first
        // so two never feed the same widget.
        if (defaultStepData.keys.size() > 0) {
            if (poller != null) {
                poller.stop();
            }
            poller = new Poller(defaultStepData.keys, (key -> mergeData(defaultStepData, key)));
            Poller.start(poller);
        }

        // Because the set is static, a widget id shown by several instances or renders reports
        // "show" only once per process.
        if (!shownElements.contains(step.widgetId)) {
            SdkRequests.trackFlowAction(step.widgetId, defaultStepData.stepRef, null, "show", "", false);
            shownElements.add(step.widgetId);
        }
    }

    /**
     * Compares each polled value with the stored variable and rebuilds only on change. With
     * variables {name: "A"}, polling {name: "A"} leaves everything as is, while {name: "B"}
     * overwrites the value and schedules one reload for the whole batch.
     */
    private void mergeData(FlowContext defaultStepData, Map data) {
        boolean dataChanged = false;

        for (Object key : data.keySet()) {
            String newData = (String) data.get((String) key);
            String oldData = defaultStepData.variables.containsKey((String) key) ? defaultStepData.variables.get((String) key) : null;

            if (oldData == null || !oldData.equals(newData)) {
                defaultStepData.variables.put((String) key, (String) data.get((String) key));
                dataChanged = true;
            }
        }

        if (dataChanged) {
            scheduleLoad(defaultStepData);
        }
    }

    public void scheduleLoad(final FlowContext stepData) {
        // Posting to the main looper makes loadView run on the UI thread whichever thread the
        // preload or poller callback used.
        new Handler(Looper.getMainLooper()).post(() -> loadView(stepData));
    }

    private void loadView(FlowContext stepData) {
        // The view is built before the target check; a null result returns early and keeps
        // whatever is currently shown.
        currentView = ViewBuilder.createView(getContext(), stepData,
                (flowId, label, actionType, payload, platform, dismiss, complete) -> runAction(stepData, label, actionType, payload, platform));
        if (currentView == null) return;

        removeAllViews();

        // By this point old content is already removed, so a mismatch leaves the widget empty:
        // elementId "home_banner" with target "cart_banner" clears it.
        if (stepData == null || stepData.targetElementId == null || elementId == null || !stepData.targetElementId.equals(elementId))
            return;

        addView(currentView);

        currentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot listener as in render; the measured size is converted and then
                // discarded.
                currentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
                ViewUtils.pxToDp(currentView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                ViewUtils.pxToDp(currentView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin);

                SdkLog.trace();
            }
        });
    }

    public final void scheduleBuild(final Widget stepData) {
        new Handler(Looper.getMainLooper()).post(() -> buildView(stepData));
    }

    private void buildView(Widget stepData) {
        // Mirrors loadView for stories but matches on clientElementId, and the created view is
        // never null.
        currentView = new StoryListView(getContext(), stepData);

        removeAllViews();

        if (stepData.clientElementId == null || elementId == null || !stepData.clientElementId.equals(elementId))
            return;

        addView(currentView);

        // edges are ordered top, right, bottom, left
        int topPadding = (int) ViewUtils.dpToPx(stepData.storiesContent.storySettings.padding[0]);
        int rightPadding = (int) ViewUtils.dpToPx(stepData.storiesContent.storySettings.padding[1]);
        int bottomPadding = (int) ViewUtils.dpToPx(stepData.storiesContent.storySettings.padding[2]);
        int leftPadding = (int) ViewUtils.dpToPx(stepData.storiesContent.storySettings.padding[3]);

        // setPadding takes left, top, right, bottom, so the array is reordered: padding {10, 20,
        // 30, 40} dp becomes left 40, top 10, right 20, bottom 30 after px conversion.
        currentView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        currentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                currentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentView.getLayoutParams();
                ViewUtils.pxToDp(currentView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                ViewUtils.pxToDp(currentView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin);

                SdkLog.trace();
            }
        });
    }

    private void runAction(FlowContext stepData, String label, String actionType, String payload, String platform) {
        // Every non-null action is tracked as a click before it runs; the final flag is true only
        // for END and REDIRECTANDEND, and END has no case below, so it is only tracked.
        if (actionType != null)
            SdkRequests.trackFlowAction(currentStepId != null ? currentStepId : "", stepData.stepRef, null, "click", label, actionType.equals("END") || actionType.equals("REDIRECTANDEND"));

        if (actionType == null)
            return;

        switch (actionType) {
            // The payload must be a JSON object; parse or identify failures are printed and the
            // click still counts as tracked.
            case "IDENTIFY_USER":
                if (payload == null)
                    break;

                try {
                    JSONObject userDetail = new JSONObject(payload);
                    SdkConfig.identifyUser(userDetail);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "CALLBACK":
                if (payload == null)
                    break;

                // CALLBACK runs only for the ANDROID platform and only when an execute handler is
                // set; each key's value is read with getString into a flat map, and any failure
                // drops the whole callback.
                if (platform.equals("ANDROID")) {
                    try {
                        JSONObject obj = new JSONObject(payload);

                        if (SdkConfig.getInstance().getExecuteHandler() != null) {
                            HashMap<String, String> userMap = new HashMap<>();
                            Iterator<String> iter = obj.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                String value = obj.getString(key);
                                userMap.put(key, value);
                            }
                            SdkConfig.getInstance().getExecuteHandler().onUserUpdated(userMap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The payload needs an eventName; properties are optional and default to an empty
            // object.
            case "TRACK_EVENT":
                if (payload == null)
                    break;

                try {
                    JSONObject data = new JSONObject(payload);
                    String eventName = data.getString("eventName");
                    JSONObject props = data.has("properties") ? data.getJSONObject("properties") : new JSONObject();

                    SdkConfig.logEventProps(eventName, props);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "REDIRECT":
                // The payload is opened as a URI with ACTION_VIEW from the activity EventTracker
                // resolves for this context; failures such as no matching app are printed and
                // ignored.
                if (payload != null && platform.equals("ANDROID")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(payload));
                        EventTracker.getActivity(getContext()).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
