package core;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import o.FlowState;
import o.SdkConfig;

/**
 * Shared holder of one WebView. Each query registers a callback under a random id and runs script
 * that passes the id back through window.Plotline.
 */
public class WebViewBridge {
    public WebView webView;
    public boolean isReady = false;
    public String host = "";

    public static WebViewBridge instance;

    public static WebViewBridge getInstance() {
        if (instance != null)
            return instance;
        instance = new WebViewBridge();
        return instance;
    }

    public static boolean isCurrentHostReady() {
        // Ready counts only when the host recorded here equals SdkManager's current host.
        return getInstance().isReady() && getInstance().host.equals(SdkConfig.getInstance().getCurrentHost());
    }

    public boolean isReady() {
        return isReady;
    }

    public Map<String, Callback> pendingCallbacks = new HashMap<String, Callback>();

    public interface Callback {
    }

    public static String generateId() {
        // Ids range from 0 to 9,999,999 and are digits only, so the scripts write them in as bare
        // number literals.
        return String.valueOf(new Random().nextInt(10000000));
    }

    public static void queryAllElements(Callback callback) {

        final String id = generateId();
        //limit the number of pending callbacks
        if (getInstance().pendingCallbacks.size() > 10) {
            // Up to 11 callbacks may be pending. Past that the query is dropped, and its callback
            // is never stored or invoked.
            return;
        }
        getInstance().pendingCallbacks.put(id, callback);

        // The callback is stored before the script is posted, so a reply cannot come back before
        // its id is registered. post runs the script on the WebView's thread.
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder s = new StringBuilder();

                s.append("javascript:(function() { ");

                //hostname
                s.append("var url = new URL(window.location.href);");
                s.append("var hostname = url.hostname;");

                //get all of the elements in the document
                s.append("var elements = document.getElementsByTagName('*');");

                //elements which are hidden, outside the window or without an id count as hidden
                s.append("function isHidden(el) {var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 " +
                        "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};");

                //the visible elements as a json array
                s.append("var elementsArray = [];");

                //build an object for each element
                s.append("for (var i = 0; i < elements.length; i++) {var element = elements[i];var rect = element.getBoundingClientRect();var elementObject = {");

                //hostname of the document
                s.append("    'clientFragmentId': ");
                // Every element is tagged with the hostname of the frame that ran the script.
                s.append(" hostname,");

                //id of the element
                s.append("    'clientElementId': ");
                s.append("element.id,");
                s.append("    'position': {");
                s.append("        'x': ");
                s.append("Math.round(rect.left),");
                s.append("        'y': ");
                s.append("Math.round(rect.top),");
                s.append("        'width': ");
                s.append("Math.round(rect.width),");
                s.append("        'height': ");
                s.append("Math.round(rect.height),");
                s.append("     }");
                s.append("};");

                //keep only the visible elements
                s.append("if (!isHidden(element)) elementsArray.push(elementObject);");
                s.append("}");

                //send the elements as a json string
                s.append("window.Plotline.allElements(");
                s.append(id);
                s.append(", JSON.stringify(elementsArray));");
                s.append("})()");

                // A javascript: URL runs the script in the loaded page instead of navigating away.
                getInstance().webView.loadUrl(s.toString());
            }
        });
    }

    public static void queryElementPosition(final String fragmentId, final String elementId, Callback callback) {
        final String id = generateId();
        //limit the number of pending callbacks
        if (getInstance().pendingCallbacks.size() > 10) {
            return;
        }
        getInstance().pendingCallbacks.put(id, callback);

        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder s = new StringBuilder();
                // fragmentId and elementId go through JSONObject.quote, so they become JavaScript
                // string literals. A null argument becomes the text "null".
                s.append("javascript:(function() { ");

                //hostname
                s.append("var url = new URL(window.location.href);");
                s.append("var hostname = url.hostname;");

                //elements which are hidden, outside the window or without an id count as hidden
                s.append("function isHidden(el) {var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 " +
                        "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};");

                //make sure that the target window / iframe matches the host of the requested element
                s.append("if (hostname !== " + JSONObject.quote(String.valueOf(fragmentId)) + ") {");
                // On a host mismatch, a missing element or a hidden element, viewPosition gets the
                // request id and an empty-string argument.
                s.append("window.Plotline.viewPosition(" + id + ", '');");
                s.append(" return;");
                s.append("}");

                //get the element from the document
                s.append("var element = document.getElementById(" + JSONObject.quote(String.valueOf(elementId)) + ");");

                //make sure that the element exists and is visible
                s.append("if (!element || isHidden(element)) {");
                s.append("window.Plotline.viewPosition(" + id + ", '');");
                s.append(" return;");
                s.append("}");

                //calculate the position of the element
                s.append("var rect = element.getBoundingClientRect();");

                //json object of the position
                s.append("var position = {");
                s.append("        'x': ");
                s.append("Math.round(rect.left),");
                s.append("        'y': ");
                s.append("Math.round(rect.top),");
                s.append("        'width': ");
                s.append("Math.round(rect.width),");
                s.append("        'height': ");
                s.append("Math.round(rect.height),");
                s.append("};");

                //send the position object
                s.append("window.Plotline.viewPosition(");
                s.append(id);
                s.append(", JSON.stringify(position));");
                s.append("})()");

                getInstance().webView.loadUrl(s.toString());
            }
        });
    }

    public static void queryPresentViews(List<FlowState> views, Callback callback) {
        final String id = generateId();
        //limit the number of pending callbacks
        if (getInstance().pendingCallbacks.size() > 10) {
            return;
        }
        getInstance().pendingCallbacks.put(id, callback);

        // The search list is serialized on the calling thread, so later changes to views do not
        // reach the script. JSONArray text is also a valid JavaScript array literal.
        final JSONArray searchedViews = new JSONArray();

        for (FlowState view : views) {
            searchedViews.put(view.toJson());
        }

        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder s = new StringBuilder();

                s.append("javascript:(function() { ");

                //elements which are hidden, outside the window or without an id count as hidden
                s.append("function isHidden(el) {var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 " +
                        "|| rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)};");

                //hostname
                s.append("var url = new URL(window.location.href);");
                s.append("var hostname = url.hostname;");


                //get elements passed in elementSearchObjects array

                s.append("var elementSearchObjects = " + searchedViews.toString() + ";");
                s.append("var elementSearchObjectsPresent = [];");
                s.append("for (let i = 0; i < elementSearchObjects.length; i++) {");
                s.append("   var searchObj = elementSearchObjects[i];");
                // Hosts must match exactly, so a search object from another frame is never
                // reported here.
                s.append("   if (searchObj.clientFragmentId !== hostname) continue;");
                s.append("   var element = document.getElementById(searchObj.clientElementId);");
                s.append("   if (!element || isHidden(element)) continue;");
                s.append("       elementSearchObjectsPresent.push(searchObj);");
                s.append("}");

                //send the elements that are present
                s.append(" window.Plotline.areViewsPresentJS(");
                s.append(id);
                s.append(", JSON.stringify(elementSearchObjectsPresent));");
                s.append("})()");

                getInstance().webView.loadUrl(s.toString());
            }
        });
    }
}
