/*
 * Locates on-screen elements by screen and element id and reports their bounds or visibility. Each
 * lookup first asks MessageManager for a live View. Without one, it defers to WebViewBridge when a
 * web host is ready, or else falls back to the shared rect cache in SdkConfig, keyed by current
 * session id and element id and stamped with a time. Live views are judged by accessibility
 * visibility and non-zero size, and their screen rect is wrapped in ViewBounds for the callback.
 */
package o;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import common.ViewUtils;
import core.WebViewBridge;
import internal.SdkLog;

public class ElementFinderImpl implements FragmentLauncher {
    @Override
    public void openScreen(Activity activity, String screenId, String elementId, 
                           ViewCreatedListener callback) {
        // Try to find view in UI hierarchy
        final View view = MessageManager.findTargetView(activity, screenId, elementId);
        
        // No live view, so the answer comes from the web host or from the rect cache.
        if (view == null) {
            if (WebViewBridge.isCurrentHostReady()) {
                SdkLog.trace();
                WebViewBridge.queryElementPosition(screenId, elementId, new ViewReadyCallback());
            } else {
                SdkConfig controller = SdkConfig.getInstance();
                // The cache key pairs the current session id, not screenId, with the element id,
                // so the screenId argument plays no part in this lookup.
                Pair<String, String> screenElementPair = new Pair<>(
                    controller.getSessionIdValue(), elementId);
                
                if (controller.getRectCache().containsKey(screenElementPair)) {
                    Pair<RectF, Long> rectPair = controller.getRectCache().get(
                        new Pair<>(controller.getSessionIdValue(), elementId));
                    
                    // Fall back to a cached rect once it is older than 500 ms
                    if (rectPair.second < (System.currentTimeMillis() - 500)) {
                        // Example: at time 10000 a rect stamped 9400 passes (9400 < 9500) and is
                        // reported, while one stamped 9700 falls through to the null callback.
                        callback.onViewCreated(new ViewBounds(rectPair.first));
                        return;
                    }
                }
                
                // Reached when no cache entry exists or the entry is too recent; null tells the
                // caller nothing was found.
                callback.onViewCreated(null);
            }
        } else {
            // Resolution is posted to the view's message queue so the accessibility and geometry
            // reads run on the view's UI thread.
            view.post(() -> {
                ElementFinderImpl.resolveElement(view, callback);
            });
        }
    }

    @Override
    public void openScreen(Activity activity, ElementsCallback callback) {
        // captureElements supplies a JSONArray of elements already found; this adds cached rects
        // for the current session that are on screen, then hands the array to the callback.
        CaptureScreenshotTask.captureElements(activity, elements -> {
            try {
                final SdkConfig controller = SdkConfig.getInstance();
                Map<Pair<String, String>, Pair<RectF, Long>> rectCache = controller.getRectCache();
                
                for (Pair<String, String> screenElementPair : rectCache.keySet()) {
                    Pair<RectF, Long> rectPair = rectCache.get(screenElementPair);
                    
                    if (rectPair == null) {
                        continue;
                    }
                    
                    // Only entries from the current session whose rect passes the visibility check
                    // with no margins are reported.
                    if (screenElementPair.first.equals(controller.getSessionIdValue()) && 
                        ViewUtils.isRectVisible(activity, rectPair.first, null)) {
                        
                        JSONObject element = new JSONObject();
                        element.put("clientElementId", screenElementPair.second);
                        // Cached elements carry no fragment id, so an empty string is sent.
                        element.put("clientFragmentId", "");
                        // isWidget is true when the element id appears among SdkConfig's pending
                        // keys.
                        element.put("isWidget", controller.getPendingKeys().contains(screenElementPair.second));
                        
                        JSONObject position = new JSONObject();
                        // Coordinates are truncated to int; a left of 12.8 is sent as 12.
                        position.put("x", (int) rectPair.first.left);
                        position.put("y", (int) rectPair.first.top);
                        position.put("width", (int) rectPair.first.width());
                        position.put("height", (int) rectPair.first.height());
                        
                        element.put("position", position);
                        elements.put(element);
                    }
                }
            } catch (Exception e) {
                // A failure stops adding entries, but the array built so far is still delivered
                // below.
                e.printStackTrace();
            }
            
            callback.onElementsCaptured(elements);
        });
    }

    @Override
    public void restore(Activity activity, List<FlowState> request, 
                              FilterCallback callback) {
        final List<FlowState> filteredResults = new ArrayList<>();
        
        // An empty request returns an empty list at once, without querying the web host.
        if (request.size() == 0) {
            callback.onFiltered(filteredResults);
            return;
        }
        
        for (FlowState element : request) {
            // Each element is kept only if isElementVisible accepts it with its own margin filter.
            if (isElementVisible(activity, element.clientFragmentId, element.clientElementId, element.marginFilter)) {
                filteredResults.add(element);
            }
        }

        // When a web host is ready the full request goes to queryPresentViews; otherwise the
        // locally filtered list is returned.
        if (WebViewBridge.isCurrentHostReady()) {
            SdkLog.trace();
            WebViewBridge.queryPresentViews(request, new FilterReadyCallback());
        } else {
            callback.onFiltered(filteredResults);
        }
    }

    @Override
    public View findView(Activity activity, String screenId, String elementId) {
        return MessageManager.findTargetView(activity, screenId, elementId);
    }
    
    /**
     * Reports the view's screen bounds only if the accessibility framework deems it visible to the
     * user; otherwise, or if that read fails, the callback gets null.
     */
    public static void resolveElement(View view, ViewCreatedListener callback) {
        boolean accessible = false;
        
        try {
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
            view.onInitializeAccessibilityNodeInfo(info);
            accessible = info.isVisibleToUser();
            info.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (accessible) {
            // Layout is ensured first so getScreenRect measures settled geometry.
            ViewUtils.ensureLaidOut(view);
            RectF rect = ViewUtils.getScreenRect(view);
            callback.onViewCreated(new ViewBounds(rect));
        } else {
            callback.onViewCreated(null);
        }
    }
    
    /**
     * A live view must be accessibility-visible with non-zero width and height, and its rect must
     * pass isRectVisible when margins are given. Without a live view, a current-session cached
     * rect must be older than 500 ms and pass the same margin check.
     */
    public boolean isElementVisible(Activity activity, String screenId, 
                                   String elementId, JSONArray requiredMargins) {
        View view = MessageManager.findTargetView(activity, screenId, elementId);
        
        if (view == null) {
            Map<Pair<String, String>, Pair<RectF, Long>> rectCache = 
                SdkConfig.getInstance().getRectCache();
            String currentScreenId = SdkConfig.getInstance().getSessionIdValue();
            
            if (rectCache.containsKey(new Pair<>(currentScreenId, elementId))) {
                Map<Pair<String, String>, Pair<RectF, Long>> cache = 
                    SdkConfig.getInstance().getRectCache();
                String screenIdFromCache = SdkConfig.getInstance().getSessionIdValue();
                Pair<RectF, Long> rectPair = 
                    cache.get(new Pair<>(screenIdFromCache, elementId));
                
                return rectPair.second < (System.currentTimeMillis() - 500) && 
                       ViewUtils.isRectVisible(activity, rectPair.first, requiredMargins);
            }
            
            return false;
        }
        
        try {
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
            view.onInitializeAccessibilityNodeInfo(info);
            boolean accessible = info.isVisibleToUser();
            info.recycle();

            // Margins are checked only for a visible view; a null margin array skips the rect
            // test.
            if (accessible && requiredMargins != null) {
                ViewUtils.ensureLaidOut(view);
                RectF rect = ViewUtils.getScreenRect(view);
                RectF offsetRect = new ViewBounds(rect).toRect(0, 0);
                if (!ViewUtils.isRectVisible(activity, offsetRect, requiredMargins)) {
                    return false;
                }
            }

            // A zero-sized view counts as hidden even if accessibility reports it visible.
            return view.getWidth() != 0 && view.getHeight() != 0 && accessible;
        } catch (Exception e) {
            // Any exception while probing counts as not visible.
            e.printStackTrace();
            return false;
        }
    }
}
