package o;

/** Remote config and experiments as the app reads them. */
public interface ExperimentServices {
    void warmUp();

    boolean isVariant(String experiment, String variant, boolean defaultValue);

    boolean isFeatureEnabled(String feature);

    /** The experiments' variables (see common.ExperimentClient). */
    default common.ExperimentClient getExperimentClient() {
        return common.ExperimentClient.INSTANCE;
    }

    default common.ExperimentClient getClient() {
        return getExperimentClient();
    }

    /** The experiments' payloads, in memory or as last stored (see common.RemoteExperimentService). */
    default common.RemoteExperimentService getRemoteExperimentService() {
        return common.RemoteExperimentService.INSTANCE;
    }
}
