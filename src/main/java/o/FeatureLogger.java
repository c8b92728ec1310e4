package o;

/** The log of a feature (o/UserDataManager keeps one for itself). */
public class FeatureLogger {
    private final Object feature;

    public FeatureLogger(Object feature) {
        this.feature = feature;
    }
}
