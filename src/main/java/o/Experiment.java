/*
 * Gson model of one experiment whose four fields are filled from the JSON keys named in
 * @SerializedName. Only apiPath and variables have getters, and either is null when its key is
 * absent.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Experiment {

    @SerializedName("variantName")
    @Expose
    private String variantName;
    @SerializedName("apiPath")
    @Expose
    private String apiPath;
    @SerializedName("experimentId")
    @Expose
    private String experimentId;
    @SerializedName("variables")
    @Expose
    private Variables variables;

    public final String getApiPath() {
        return apiPath;
    }

    public final Variables getVariables() {
        return variables;
    }
}
