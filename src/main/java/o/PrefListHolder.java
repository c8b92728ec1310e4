package o;

import java.util.ArrayList;
import java.util.List;

public class PrefListHolder {
    @RegionKt(value = "prefList")
    private List<isImportantForAccessibility> prefList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by callers are kept here.
     */
    public List<isImportantForAccessibility> getPrefList() {
        return this.prefList;
    }
}
