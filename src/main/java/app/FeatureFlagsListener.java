/*
 * Deprecated interface with a single no-argument method, featureFlagsUpdated.
 */
package app;

@Deprecated
public interface FeatureFlagsListener {
    @Deprecated
    void featureFlagsUpdated();
}
