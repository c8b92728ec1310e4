package o;

public final class Experiment {

    /**
     * Fields are filled by serialization under these JSON keys; variantName and experimentId have
     * no getters.
     */
    @JsonKey(value = "variantName")
    @SerializedField
    private String variantName;
    @JsonKey(value = "apiPath")
    @SerializedField
    private String apiPath;
    @JsonKey(value = "experimentId")
    @SerializedField
    private String experimentId;
    @JsonKey(value = "variables")
    @SerializedField
    private Variables variables;

    public final String getApiPath() {
        return apiPath;
    }

    public final Variables getVariables() {
        return variables;
    }
}
