package o;

public class ActionTemplate {
    @RegionKt(value = "actionMetadata")
    private String actionMetadata;
    @RegionKt(value = "actionType")
    private String actionType;
    @RegionKt(value = "jsTemplate")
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
