/*
 * Gson-mapped holder for the list under the key data; it stays null if absent.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InterpolatedData {
    @SerializedName("data")
    @Expose
    private List<DataEntry> data;

    public final List<DataEntry> getData() {
        return this.data;
    }
}
