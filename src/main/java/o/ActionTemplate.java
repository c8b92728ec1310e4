/*
 * Gson-mapped data object for one action: the JSON keys actionMetadata, actionType and jsTemplate
 * fill the three string fields, which are exposed only through getters and stay null when a key is
 * absent.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class ActionTemplate {
    @SerializedName(value = "actionMetadata")
    private String actionMetadata;
    @SerializedName(value = "actionType")
    private String actionType;
    @SerializedName(value = "jsTemplate")
    private String jsTemplate;

    public String getJsTemplate() {
        return this.jsTemplate;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getActionMetadata() {
        return this.actionMetadata;
    }
}
