package o;

/** A campaign (flow, study or story) from the init response: its flow and its journey (variant). */
public class Campaign {
    public String campaignId = "";
    public String variantId = "";
}
