package o;

import org.json.JSONObject;

/** The "carouselSettings" of a Plotline CAROUSEL node: start page, auto-play and dot indicators. */
public class CarouselSettings {
    public int selectedIndex;
    public boolean autoPlay;
    public int autoPlayDelay = 3000;
    public boolean showIndicators = true;
    public String selectedColor = "";
    public String unselectedColor = "";
    public int selectedSize = 8;
    public int unselectedSize = 6;
    public int indicatorSpacing = 4;
    public int topPadding;
    public int bottomPadding;

    public CarouselSettings() {
    }

    public CarouselSettings(JSONObject json) {
        selectedIndex = json.optInt("selectedIndex");
        autoPlay = json.optBoolean("autoPlay");
        autoPlayDelay = json.optInt("autoPlayDelay", autoPlayDelay);
        showIndicators = json.optBoolean("showIndicators", showIndicators);
        selectedColor = json.optString("selectedColor");
        unselectedColor = json.optString("unselectedColor");
        selectedSize = json.optInt("selectedSize", selectedSize);
        unselectedSize = json.optInt("unselectedSize", unselectedSize);
        indicatorSpacing = json.optInt("indicatorSpacing", indicatorSpacing);
        topPadding = json.optInt("topPadding");
        bottomPadding = json.optInt("bottomPadding");
    }
}
