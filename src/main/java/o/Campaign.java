package o;

/** A campaign (flow, study or story) from the init response. */
public class Campaign {
}
