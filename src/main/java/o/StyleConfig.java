/*
 * Holds text and box styling read from JSON, with valid telling whether every required key parsed.
 * Both constructors start from the same empty defaults; the JSON constructor then overwrites
 * fields in order and stops at the first JSONException.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StyleConfig {
    public String bgColor;
    public Integer borderSize;
    public String borderColor;
    public Integer borderRadius;
    public Integer fontSize;
    public String fontColor;
    public Float fontSpacing;
    public Integer fontWeight;
    public List<String> textDecorations;
    public String fontFamily;
    public String fontUrl;
    /**
     * Starts false, and only the JSON constructor here sets it to true.
     */
    public Boolean valid = false;

    public StyleConfig() {
        bgColor = "";
        borderSize = 0;
        borderColor = "";
        borderRadius = 0;
        fontSize = 0;
        fontColor = "";
        fontSpacing = 0f;
        fontWeight = 0;
        textDecorations = new ArrayList<>();
        fontFamily = "";
        fontUrl = "";
    }

    public StyleConfig(JSONObject json) {
        bgColor = "";
        borderSize = 0;
        borderColor = "";
        borderRadius = 0;
        fontSize = 0;
        fontColor = "";
        fontSpacing = 0f;
        fontWeight = 0;
        textDecorations = new ArrayList<>();
        fontFamily = "";
        fontUrl = "";

        // Fields read before a failing key keep their JSON values and later ones keep their
        // defaults. For example, a missing fontColor leaves bgColor through fontSize set and valid
        // false.
        try {
            bgColor = json.getString("bgColor");
            borderSize = json.getInt("borderSize");
            borderColor = json.getString("borderColor");
            borderRadius = json.getInt("borderRadius");
            fontSize = json.getInt("fontSize");
            fontColor = json.getString("fontColor");
            fontSpacing = (float)json.getDouble("fontSpacing");
            fontWeight = json.getInt("fontWeight");
            // Read only to require the key; the value is not kept
            json.getInt("lineHeight");

            JSONArray array = json.getJSONArray("textDecoration");
            textDecorations = new ArrayList<>();
            // If a read fails partway through, the entries already added stay in the list.
            for (int i = 0; i < array.length(); ++i) {
                textDecorations.add(array.getString(i));
            }

            fontFamily = json.getString("fontFamily");
            // Set before the optional fontURL, so a missing fontURL still counts as valid; a
            // failing fontURL read resets it to false in the catch.
            valid = true;
            if (json.has("fontURL"))
                fontUrl = (json.getString("fontURL"));

        } catch (JSONException e) {
            valid = false;
            e.printStackTrace();
        }
    }
}
