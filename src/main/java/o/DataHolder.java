/*
 * Gson-mapped holder whose single list field is filled from the JSON "data" key and read through
 * getData.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DataHolder {
    @SerializedName("data")
    @Expose
    private List<RequiresApi> data = null;

    public final List<RequiresApi> getData() {
        return data;
    }
}
