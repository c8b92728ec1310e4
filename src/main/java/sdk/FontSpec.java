package sdk;

import java.util.ArrayList;
import java.util.List;

import o.NodeStyle;

/** The font a Plotline text asks for: a family (asset, font resource or Google font) or a font file URL, with its styles and weight. */
public class FontSpec {
    public String family = "";
    public String url = "";
    public List<String> style = new ArrayList<>();
    public Integer weight;

    public FontSpec(NodeStyle nodeStyle) {
        if (nodeStyle.fontFamily != null) family = nodeStyle.fontFamily;
        if (nodeStyle.fontUrl != null) url = nodeStyle.fontUrl;
        if (nodeStyle.textStyles != null) style = nodeStyle.textStyles;
        weight = nodeStyle.fontWeight;
    }

    public boolean hasFont() {
        return !family.isEmpty() || !url.isEmpty();
    }

    public boolean isValid() {
        return hasFont();
    }
}
