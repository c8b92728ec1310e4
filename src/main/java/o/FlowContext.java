package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One step of a Plotline flow as it is rendered: its root node, the values filled into the
 * placeholders of its texts, the keys polled for new values, and how it is displayed ("WIDGET"
 * for an inline widget step, else the message type) with its close button.
 */
public class FlowContext {
    public String flowId = "";
    public String stepRef = "";
    public String targetElementId;
    public String displayType = "WIDGET";
    public FlowNode root = new FlowNode();
    public Map<String, String> variables = new HashMap<>();
    public List<String> keys = new ArrayList<>();
    public boolean showCloseButton;
    public String closeButtonColor = "";
    public int closeSize = 24;
    public int closePadding = 4;
    /** The step's own video, downloaded before it shows (videoPending until then). */
    public String videoUrl;
    public boolean videoPending = true;
    public Map<String, String> imagePaths = new HashMap<>();
    public List<String> imageUrls = new ArrayList<>();
    /** Message types placed on a target view of the screen (shown once its bounds are known). */
    public static final Set<String> IN_PLACE_TYPES = new HashSet<>(Arrays.asList("TOOLTIP", "BANNER", "SPOTLIGHT", "BADGE", "COACHMARK"));
    /** As a message: seconds before it shows and before it ends by itself (0: stays), its target's screen, the screen size its bounds were taken on, the margins the target must keep on screen. */
    public int startDelay;
    public int displayDuration;
    public String targetName = "";
    public float deviceWidth;
    public float deviceHeight;
    public JSONArray margin;
    public boolean enabled = true;
    public Integer landscapeHeight = 400;
    public String maxNumber = "";
    public int triggerType;

    public FlowContext(JSONObject json) {
        flowId = json.optString("flowId", flowId);
        stepRef = json.optString("stepRef", stepRef);
        targetElementId = json.optString("targetElementId", null);
        displayType = json.optString("displayType", displayType);
        JSONObject layout = json.optJSONObject("layout");
        if (layout != null) {
            root = new FlowNode(layout);
        }
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                variables.put(key, data.optString(key));
            }
        }
        JSONArray keyArray = json.optJSONArray("keys");
        for (int i = 0; keyArray != null && i < keyArray.length(); i++) {
            keys.add(keyArray.optString(i));
        }
        showCloseButton = json.optBoolean("showCloseButton");
        closeButtonColor = json.optString("closeButtonColor");
        closeSize = json.optInt("closeSize", closeSize);
        closePadding = json.optInt("closePadding", closePadding);
        videoUrl = json.optString("videoUrl", null);
        startDelay = json.optInt("startDelay");
        displayDuration = json.optInt("displayDuration");
        targetName = json.optString("targetName");
        deviceWidth = (float) json.optDouble("deviceWidth", 0);
        deviceHeight = (float) json.optDouble("deviceHeight", 0);
        margin = json.optJSONArray("margin");
        enabled = json.optBoolean("enabled", true);
        landscapeHeight = json.optInt("landscapeHeight", landscapeHeight);
        maxNumber = json.optString("maxNumber");
        triggerType = json.optInt("triggerType");
    }
}
