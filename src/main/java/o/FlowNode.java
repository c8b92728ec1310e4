/*
 * Parses one layout node of a flow from JSON into a tree. Each node carries geometry, alignment,
 * content, styles, an optional action and settings blocks, and its children are parsed recursively
 * from the "layouts" array. Both constructors start from the same defaults, and isValid becomes
 * true only when the JSON constructor finishes. A missing required key, an invalid child or an
 * invalid style marks the node invalid, which in turn invalidates its parent, so one bad node
 * rejects the whole tree.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowNode {
    public String alignment;
    public String alignY;
    /**
     * padding and margin hold four ints each; entries the JSON array omits stay 0.
     */
    public int[] padding;
    public int[] margin;
    public Integer offsetX;
    public Integer offsetY;
    public Integer width;
    public Integer height;
    /**
     * Defaults to 400 and is replaced only when the JSON has a landscapeWidth key.
     */
    public Integer landscapeWidth;
    public String orientation;
    public String content;
    public String type;
    public NodeStyle style;
    public Integer weight;
    public List<FlowNode> children;
    public VideoSettings videoSettings;
    public CarouselSettings carouselSettings;
    public GridSettings gridSettings;
    public FloaterSettings floaterSettings;
    public ActionHolder action;
    /**
     * False until the JSON constructor parses every required part; the no-argument constructor
     * leaves it false.
     */
    public Boolean isValid = Boolean.valueOf(false);

    public FlowNode() {
        this.offsetX = Integer.valueOf(0);
        this.offsetY = Integer.valueOf(0);
        this.margin = new int[4];
        this.padding = new int[4];
        this.width = Integer.valueOf(0);
        this.height = Integer.valueOf(0);
        this.landscapeWidth = Integer.valueOf(400);
        this.alignment = "";
        this.alignY = "";
        this.orientation = "";
        this.content = "";
        this.type = "";
        this.style = new NodeStyle();
        this.weight = Integer.valueOf(1);
        this.children = new ArrayList();
        this.action = new ActionHolder();
        this.videoSettings = new VideoSettings();
        this.carouselSettings = new CarouselSettings();
        this.gridSettings = new GridSettings();
        this.floaterSettings = new FloaterSettings();
    }

    /**
     * Defaults are set first so an early return or exception leaves every field set rather than
     * null.
     */
    public FlowNode(JSONObject source) {
        this.offsetX = Integer.valueOf(0);
        this.offsetY = Integer.valueOf(0);
        this.margin = new int[4];
        this.padding = new int[4];
        this.width = Integer.valueOf(0);
        this.height = Integer.valueOf(0);
        this.landscapeWidth = Integer.valueOf(400);
        this.alignment = "";
        this.alignY = "";
        this.orientation = "";
        this.content = "";
        this.type = "";
        this.style = new NodeStyle();
        this.weight = Integer.valueOf(1);
        this.children = new ArrayList();
        this.action = new ActionHolder();
        this.videoSettings = new VideoSettings();
        this.carouselSettings = new CarouselSettings();
        this.gridSettings = new GridSettings();
        this.floaterSettings = new FloaterSettings();
        try {
            this.offsetX = Integer.valueOf(source.getInt("offsetX"));
            this.offsetY = Integer.valueOf(source.getInt("offsetY"));
            // Example: margin [8, 4] gives {8, 4, 0, 0}.
            JSONArray marginArray = source.getJSONArray("margin");
            this.margin = new int[4];
            int i = 0;
            while (i < marginArray.length()) {
                this.margin[i] = marginArray.getInt(i);
                i++;
            }
            JSONArray paddingArray = source.getJSONArray("padding");
            this.padding = new int[4];
            for (int paddingIndex = 0; paddingIndex < paddingArray.length(); paddingIndex++) {
                this.padding[paddingIndex] = paddingArray.getInt(paddingIndex);
            }
            this.width = Integer.valueOf(source.getInt("width"));
            this.height = Integer.valueOf(source.getInt("height"));
            if (source.has("landscapeWidth")) {
                this.landscapeWidth = Integer.valueOf(source.getInt("landscapeWidth"));
            }
            // JSON keys differ from field names: alignX fills alignment, layoutDirection fills
            // orientation, value fills content, layoutType fills type, layoutWeight fills weight.
            this.alignment = source.getString("alignX");
            this.alignY = source.getString("alignY");
            this.orientation = source.getString("layoutDirection");
            this.content = source.getString("value");
            this.type = source.getString("layoutType");
            this.weight = Integer.valueOf(source.getInt("layoutWeight"));
            // A missing layouts array throws here, before the action or any child is parsed.
            JSONArray layoutArray = source.getJSONArray("layouts");
            if (source.has("onAction")) {
                // ActionHolder handles its own missing keys; this catch covers onAction not being
                // a JSON object, keeping the default action.
                try {
                    this.action = new ActionHolder(source.getJSONObject("onAction"));
                } catch (JSONException e) {
                    // keep the default action
                }
            }
            this.children.clear();
            for (int layoutIndex = 0; layoutIndex < layoutArray.length(); layoutIndex++) {
                FlowNode layout = new FlowNode(layoutArray.getJSONObject(layoutIndex));
                // The first invalid child stops parsing: this node is marked invalid and keeps
                // only the children added before it.
                if (!layout.isValid.booleanValue()) {
                    this.isValid = Boolean.valueOf(false);
                    return;
                }
                this.children.add(layout);
            }
            // styles is required; NodeStyle reports its own validity, and an invalid one rejects
            // the node.
            this.style = new NodeStyle(source.getJSONObject("styles"));
            if (!this.style.isValid.booleanValue()) {
                this.isValid = Boolean.valueOf(false);
                return;
            }
            // Each settings block is optional; a missing key keeps the default settings object.
            if (source.has("videoSettings")) {
                this.videoSettings = new VideoSettings(source.getJSONObject("videoSettings"));
            }
            if (source.has("carouselSettings")) {
                this.carouselSettings = new CarouselSettings(source.getJSONObject("carouselSettings"));
            }
            if (source.has("gridSettings")) {
                this.gridSettings = new GridSettings(source.getJSONObject("gridSettings"));
            }
            if (source.has("floaterSettings")) {
                this.floaterSettings = new FloaterSettings(source.getJSONObject("floaterSettings"));
            }
            this.isValid = Boolean.valueOf(true);
        } catch (JSONException e) {
            // A missing or mistyped key anywhere above marks the node invalid, leaving the fields
            // parsed so far in place.
            this.isValid = Boolean.valueOf(false);
            e.printStackTrace();
        }
    }
}
