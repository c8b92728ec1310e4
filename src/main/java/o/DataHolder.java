package o;

import java.util.List;

/**
 * getData returns null until the field is filled.
 */
public final class DataHolder {
    @RegionKt($values = "data")
    @Exposed
    private List<RequiresApi> data = null;

    public final List<RequiresApi> getData() {
        return data;
    }
}
