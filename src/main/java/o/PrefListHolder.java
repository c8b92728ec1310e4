package o;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped holder for the prefList JSON array. The list starts as an empty ArrayList, so an
 * absent key leaves it empty rather than null.
 */
public class PrefListHolder {
    @SerializedName(value = "prefList")
    private List<isImportantForAccessibility> prefList = new ArrayList<>();

    public List<isImportantForAccessibility> getPrefList() {
        return this.prefList;
    }
}
