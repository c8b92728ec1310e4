package o;

import org.json.JSONObject;

/** The "gridSettings" of a Plotline GRID node. */
public class GridSettings {
    public int rows;
    public int columns;
    public int rowSpacing;
    public int columnSpacing;

    public GridSettings() {
    }

    public GridSettings(JSONObject json) {
        rows = json.optInt("rows");
        columns = json.optInt("columns");
        rowSpacing = json.optInt("rowSpacing");
        columnSpacing = json.optInt("columnSpacing");
    }
}
