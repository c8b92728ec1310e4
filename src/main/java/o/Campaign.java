package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A campaign (flow, study or story): as shown, its flow and its journey (variant); as cached from
 * the config, its id, type ("FLOW", "STUDY", "JOURNEY"), the cohorts it targets and, for a flow in a
 * journey, that journey as event properties.
 */
public class Campaign {
    public String campaignId = "";
    public String variantId = "";
    public String id = "";
    public String type = "";
    public List<String> cohortIds = new ArrayList<>();
    public JSONObject journey;
}
