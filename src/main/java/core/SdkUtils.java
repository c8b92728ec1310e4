/*
 * Maps Android views to string names and back, converts org.json arrays to Java collections, and
 * forwards events to SdkConfig. getViewName builds a name from a string tag, a React Native tag
 * read via getNativeTag, a resource entry name, or a content description with a "CD_" prefix.
 * findViewByName reverses those choices to locate a view under a content view, using
 * findVisibleViewById and findViewByNativeTag for tree searches. Both branch on SdkConfig's
 * platform, and getNativeTag caches the tag key in a static field shared by every caller.
 */
package core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.SdkLog;

import o.SdkConfig;

public class SdkUtils {

    /**
     * Null input gives an empty list. An element that isn't a JSON object is logged and left out,
     * so [obj, 5, obj] yields two entries.
     */
    public static ArrayList<JSONObject> toJsonObjects(JSONArray jsonArray) {
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0, l = jsonArray.length(); i < l; i++) {
            try {
                list.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static List<String> toStringList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0, l = jsonArray.length(); i < l; i++) {
            try {
                list.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Unlike toStringList, duplicates collapse and order is not kept.
     */
    public static Set<String> toStringSet(JSONArray jsonArray) {
        Set<String> list = new HashSet<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0, l = jsonArray.length(); i < l; i++) {
            try {
                list.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static String getViewName(View view) {
        if (view == null) return null;


        String id = null;

        // On React Native only a string tag or the native tag is used; resource ids and content
        // descriptions are never consulted on this path.
        if (SdkConfig.getInstance().getPlatform() != null && SdkConfig.getInstance().getPlatform().equals("REACT_NATIVE")) {
            if (view.getTag() != null && view.getTag() instanceof String) {
                id = view.getTag().toString();
            } else {
                id = getNativeTag(view);
            }
            return id;
        }


        //get the id of the element from the tag
        if (view.getTag() != null && view.getTag() instanceof String) {
            id = view.getTag().toString();
        } else if (view.getId() != View.NO_ID) {
            // Resource lookup only runs for views without a string tag. If it throws, id stays
            // null and the content-description fallback below can still apply.
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only bottom navigation items and tab views fall back to content description, e.g. a tab
        // described as Home is named "CD_Home", a prefix findViewByName recognises.
        if (id == null && (view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView)) {
            if (view.getContentDescription() != null) {
                id = "CD_" + view.getContentDescription().toString();
            }
        }

        return id;
    }

    /**
     * Resource id of the native tag key, resolved once on first use and then reused; 0 is stored
     * if resolution throws.
     */
    public static Integer viewTagNativeId;

    public static String getNativeTag(View view) {
        if (viewTagNativeId == null) {
            try {
                viewTagNativeId = view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName());
                SdkLog.trace();
            } catch (Exception e) {
                e.printStackTrace();
                viewTagNativeId = 0;
            }
        }

        if (viewTagNativeId != null) {
            Object tag = view.getTag(viewTagNativeId);
            if (tag instanceof String) {
                return tag.toString();
            }
        }
        return null;
    }

    public static View findViewByName(Activity activity, View contentView, String elementId) {
        if (contentView == null) return null;
        if (activity == null) return null;
        if (elementId == null) return null;

        // Any exception during the search is logged and turned into a null result rather than
        // propagated.
        try {

            if (SdkConfig.getInstance().getPlatform() != null && SdkConfig.getInstance().getPlatform().equals("REACT_NATIVE")) {
                View foundViewByTag = contentView.findViewWithTag(elementId);
                if (foundViewByTag != null) return foundViewByTag;
                else return findViewByNativeTag(contentView, elementId);
            }

            //try to find view by tag
            View foundViewByTag = contentView.findViewWithTag(elementId);
            if (foundViewByTag != null) return foundViewByTag;

            //if elementId is contentDescription then search new
            if (elementId.startsWith("CD_") && elementId.length() > 3) {
                String cd = elementId.substring(3);
                ArrayList<View> result = new ArrayList<>();
                contentView.findViewsWithText(result, cd, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (result.size() > 0) {
                    for (View resultView : result) {
                        if (resultView instanceof BottomNavigationItemView || resultView instanceof TabLayout.TabView) {
                            return resultView;
                        }
                    }
                }
            }
            // Last resort: treat the name as a resource entry name in the activity's package and
            // search for a visible view with that id.
            return findVisibleViewById(contentView, activity.getResources().getIdentifier(elementId, "id", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Depth-first, parent before children. A view with a matching id is returned only if
     * accessibility reports it visible to the user; otherwise the search continues into its
     * children, so a hidden match does not end the search.
     */
    public static View findVisibleViewById(View contentView, int id) {

        if (contentView.getId() == id) {
            boolean isVisible = false;
            try {
                AccessibilityNodeInfo amazingInfo = AccessibilityNodeInfo.obtain();
                contentView.onInitializeAccessibilityNodeInfo(amazingInfo);
                isVisible = amazingInfo.isVisibleToUser();
                amazingInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isVisible) return contentView;
        }

        if (contentView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) contentView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                View foundView = findVisibleViewById(childView, id);
                if (foundView != null) return foundView;
            }
        }
        return null;
    }

    /**
     * Depth-first search, parent before children, comparing each view's native tag with nativeTag;
     * the first match in child order wins.
     */
    public static View findViewByNativeTag(View contentView, String nativeTag) {
        String nativeId = getNativeTag(contentView);
        if (nativeId != null && nativeId.equals(nativeTag)) {
            return contentView;
        }
        if (contentView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) contentView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                View foundView = findViewByNativeTag(childView, nativeTag);
                if (foundView != null) return foundView;
            }
        }
        return null;
    }

    public static void logEvent(String eventName, JSONObject properties, JSONObject extras) {
        // logEventProps receives the event whether or not an extra callback is set; the enrichment
        // below runs only for the callback.
        SdkConfig.logEventProps(eventName, properties);
        if (SdkConfig.getInstance().getExtraCallback() != null) {
            try {
                // Whole seconds, truncated: 12999 ms becomes 12.
                long timestamp = System.currentTimeMillis() / 1000L;
                // A non-null properties object is modified in place, so the caller's object gains
                // these keys.
                if (properties == null) properties = new JSONObject();
                properties.put("timestamp", timestamp);
                properties.put("userId", SdkConfig.getInstance().getUserId());

                // Extras are copied after timestamp and userId, so an extra with either key
                // overwrites it.
                if (extras != null) {
                    Iterator<String> i = extras.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        properties.put(key, extras.get(key));
                    }
                }
                SdkConfig.getInstance().getExtraCallback().onEvent(eventName, properties);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
