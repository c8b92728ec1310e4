/*
 * Gson holder for the "data" field of a JSON object; getData returns null when the key was absent.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataWrapper {

    @SerializedName("data")
    @Expose
    private ResponseData data;

    public final ResponseData getData() {
        return this.data;
    }
}
