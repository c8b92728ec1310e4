// Stand-in for the Ixtelin SDK's Attributes (vendor SDK, not served): a set of event/user attributes.
package com.ixtelin.androidsdk.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Attributes {
    private final JSONObject values = new JSONObject();

    public void putAttribute(String key, Object value) {
        try {
            values.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // a non-finite number: not kept
        }
    }

    public void putAttributes(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putAttribute(key, json.opt(key));
        }
    }

    public JSONObject toJson() {
        return values;
    }
}
