package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The "styles" object of a Plotline flow node: colours, border, corner, text and font settings. */
public class NodeStyle {
    public String backgroundColor = "";
    public String borderColor = "";
    public String textColor = "";
    public Float borderWidth;
    public Float cornerRadius;
    public Float fontSize;
    public Float letterSpacing;
    public List<String> textStyles = new ArrayList<>();
    public String fontFamily = "";
    public String fontUrl = "";
    public Integer fontWeight;
    public Boolean isValid = true;

    public NodeStyle() {
    }

    public NodeStyle(JSONObject json) {
        try {
            backgroundColor = json.optString("backgroundColor");
            borderColor = json.optString("borderColor");
            textColor = json.optString("textColor");
            borderWidth = optFloat(json, "borderWidth");
            cornerRadius = optFloat(json, "cornerRadius");
            fontSize = optFloat(json, "fontSize");
            letterSpacing = optFloat(json, "letterSpacing");
            JSONArray styles = json.optJSONArray("textStyles");
            for (int i = 0; styles != null && i < styles.length(); i++) {
                textStyles.add(styles.getString(i));
            }
            fontFamily = json.optString("fontFamily");
            fontUrl = json.optString("fontUrl");
            fontWeight = json.has("fontWeight") ? json.getInt("fontWeight") : null;
        } catch (Exception e) {
            isValid = false;
        }
    }

    static Float optFloat(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? (float) json.optDouble(key) : null;
    }
}
