package o;

import org.json.JSONArray;

/**
 * Written for its callers o/FragmentLauncher (the callback of openScreen(activity,
 * callback), the element finder's "all elements" query) and o/CaptureScreenshotTask
 * (captureElements hands it the screen's captured elements through onElementsCaptured).
 */
public interface ElementsCallback {
    void onElementsCaptured(JSONArray elements);
}
