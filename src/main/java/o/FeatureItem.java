package o;

/**
 * An item of o.FeatureConfig's item array; the first commit names the type there and reads nothing from it.
 */
public class FeatureItem {
}
