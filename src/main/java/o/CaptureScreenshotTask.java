/*
 * Screenshots the current screen and maps its named views for upload. The constructor records the
 * activity's content size, orientation and session id on the calling thread. doInBackground runs
 * capture(), which crops the bitmap, writes it as PNG to app storage and uploads it; the upload
 * reply's "key" then goes to registerPage along with the same size, elements and orientation.
 * onPostExecute hands the status string to showResult. captureElements builds the element JSON
 * array that a caller passes to the constructor; getChildViews supplies the views it walks.
 */
package o;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

import common.ViewUtils;
import core.SdkUtils;
import core.WebViewBridge;

//----------------
//
// CAPTURE SCREENSHOT TASK
//
//----------------
public class CaptureScreenshotTask extends AsyncTask {

    /**
     * Content-area size read once at construction; it is both the crop target in capture() and the
     * page size sent to registerPage.
     */
    public int height, width;
    public String appKey;
    public String filePath;
    /**
     * Stays "PORTRAIT" unless the configuration reports landscape at construction time.
     */
    public String orientation = "PORTRAIT";
    public Bitmap bitmap;
    public JSONArray elements;
    @SuppressLint("StaticFieldLeak")
    public Activity activity;
    public Callback callback;

    public CaptureScreenshotTask(Activity currentActivity, Callback call, Bitmap bmp, JSONArray elems) {
        activity = currentActivity;
        callback = call;
        elements = elems;
        // Fixed file name in the internal files directory, so each capture overwrites the previous
        // image.
        filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        height = ViewUtils.getContentHeight(activity);
        width = ViewUtils.getContentWidth(activity);
        // The session id value doubles as the upload key for both uploadImage and registerPage.
        appKey = SdkConfig.getInstance().getSessionIdValue();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "LANDSCAPE";
        }
        bitmap = bmp;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return capture();
    }

    @Override
    public void onPostExecute(Object result) {
        showResult((String) result);
    }

    public String capture() {
        // With no bitmap nothing is written or uploaded; the message is still shown and the
        // callback still fires.
        if(bitmap == null){
            return "Screenshot Capture Failed";
        }
        // Crops from the top-left only when the bitmap covers the content area on both axes: a
        // 1080x2400 bitmap with 1080x2200 content keeps the top 1080x2200, while a smaller bitmap
        // is saved uncropped.
        if (bitmap.getHeight() >= height && bitmap.getWidth() >= width) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        File imageFile = new File(filePath);
        try {
            OutputStream fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed save returns before the upload, so no page is registered.
            return "Screenshot Save Failed";
        }

        // registerPage runs only from the upload callback, because it needs the "key" field of the
        // upload reply; a reply without it just prints the JSONException.
        SdkRequests.uploadImage(appKey, filePath, new JsonCallback() {
            @Override
            public void onResult(JSONObject object) {
                try {
                    SdkRequests.registerPage(
                            object.getString("key"),
                            appKey,
                            height,
                            width,
                            elements,
                            orientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // This reports only the local save, since nothing in the upload callback can change the
        // returned string.
        return "Screenshot Capture Successful";
    }

    public void showResult(String result) {
        super.onPostExecute(result);
        // The capture callback fires before the toast, so a toast failure, which is caught and
        // printed, cannot stop it.
        callback.onCapture();
        try {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every view under android.R.id.content and keeps only those with a name, nonzero size
     * and accessibility visibility, skipping names containing "plotlinefloatingbutton". Any
     * exception while building one element drops only that element.
     */
    public static void captureElements(Activity mContext, final ElementsCallback callback) {

        final Activity currentActivity = mContext;
        ViewGroup viewGroup = mContext.findViewById(android.R.id.content);
        final JSONArray resultViewList = new JSONArray();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ArrayList<View> views = getChildViews(viewGroup.getChildAt(i));
            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                String clientElementId = SdkUtils.getViewName(view);
                if (clientElementId != null) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    JSONObject elementJson = new JSONObject();
                    try {
                        if (clientElementId.contains("plotlinefloatingbutton")) {
                            continue;
                        }
                        String fragmentName = "";

                        // Fragment attribution is done only on the "NATIVE" platform; otherwise
                        // clientFragmentId stays an empty string.
                        if (SdkConfig.getInstance().getPlatform().equals("NATIVE")) {
                            try {
                                for (Fragment fragment : SdkConfig.getInstance().getFragments()) {
                                    if (fragment instanceof NavHostFragment) {
                                        // For a navigation host, the visible screen is its primary
                                        // navigation fragment, so that fragment is checked instead
                                        // of the host.
                                        fragment = ((NavHostFragment) fragment).getChildFragmentManager()
                                                .getPrimaryNavigationFragment();
                                    }

                                    // A match requires the name lookup inside the fragment's view
                                    // to return this exact view; if several fragments match, the
                                    // last one in the list wins.
                                    if (fragment != null && fragment.isVisible() && fragment.getView() != null && SdkUtils.findViewByName(currentActivity, fragment.getView(), clientElementId) != null && SdkUtils.findViewByName(currentActivity, fragment.getView(), clientElementId) == view) {
                                        fragmentName = fragment.getClass().getSimpleName();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        elementJson.put("clientElementId", clientElementId);
                        elementJson.put("clientFragmentId", fragmentName);

                        if (view instanceof PlotlineWidget) {
                            elementJson.put("isWidget", true);
                        } else {
                            elementJson.put("isWidget", false);
                        }

                        // Coordinates are window-relative: a 300x50 view at (10, 200) gives
                        // {"x":10,"y":200,"width":300,"height":50}.
                        JSONObject position = new JSONObject();
                        position.put("x", location[0]);
                        position.put("y", location[1]);
                        position.put("width", view.getWidth());
                        position.put("height", view.getHeight());
                        elementJson.put("position", position);
                        // A zero-size view is skipped after its JSON is built, so it never reaches
                        // the result.
                        if(view.getHeight() == 0 || view.getWidth() == 0) {
                            continue;
                        }
                        AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
                        view.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);

                        if (accessibilityNodeInfo.isVisibleToUser()) {
                            accessibilityNodeInfo.recycle();
                            resultViewList.put(elementJson);
                        }
                    } catch (Exception ignored) {
                        // an element that fails here is left out of the result
                    }
                }
            }
        }
        // Both branches hand the same list to the callback synchronously; the web view query is
        // not awaited.
        if (WebViewBridge.isCurrentHostReady()) {
            WebViewBridge.queryAllElements(new WebViewBridge.Callback() {});
            callback.onElementsCaptured(resultViewList);
        } else {
            callback.onElementsCaptured(resultViewList);
        }
    }

    /**
     * A non-group view yields itself. A group yields, for each child, the group followed by that
     * child's subtree. A group with no children yields an empty list.
     */
    public static ArrayList<View> getChildViews(View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(rootView);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) rootView;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(rootView);
            viewArrayList.addAll(getChildViews(child));
            result.addAll(viewArrayList);
        }
        return result;
    }

    public interface Callback {
        public void onCapture();
    }

}
