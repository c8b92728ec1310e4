package o;

/**
 * An item of o.FeatureConfig's item array; the app names the type there and reads nothing from it.
 */
public class FeatureItem {
}
