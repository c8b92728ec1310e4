package o;

/** Remote config and experiments as the app reads them. */
public interface ExperimentServices {
    void warmUp();

    boolean isVariant(String experiment, String variant, boolean defaultValue);

    boolean isFeatureEnabled(String feature);
}
