package o;

import java.util.List;

public final class InterpolatedData {
    @RegionKt($values = "data")
    @JsonExposed
    private List<DataEntry> data;

    /**
     * Nothing in this class assigns the field, so this returns null unless it is filled from
     * outside.
     */
    public final List<DataEntry> getData() {
        return this.data;
    }
}
