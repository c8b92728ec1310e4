/*
 * Holds a flag for whether to wait for global properties, plus two maps, commonProps and
 * transformMap, with value equality over all three. The mask constructor puts false, or a new
 * empty HashMap, in place of each argument whose bit is set. The no-argument constructor passes
 * mask 7, so all three take their defaults.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class GlobalPropsConfig {

    private final boolean shouldWaitForGlobalProps;

    private final HashMap<String, Object> commonProps;

    private final HashMap<String, String> transformMap;

    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap<String, Object> commonProps, HashMap<String, String> transformMap) {
        Intrinsics.checkNotNullParameter(commonProps, "commonProps");
        Intrinsics.checkNotNullParameter(transformMap, "transformMap");
        this.shouldWaitForGlobalProps = shouldWaitForGlobalProps;
        this.commonProps = commonProps;
        this.transformMap = transformMap;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap commonProps, HashMap transformMap, int mask) {
        // For mask 6, bit 1 is clear, so the flag argument is kept, while bits 2 and 4 replace
        // both maps with new empty HashMaps before the null checks run.
        this((mask & 1) != 0 ? false : shouldWaitForGlobalProps, (mask & 2) != 0 ? new HashMap() : commonProps, (mask & 4) != 0 ? new HashMap() : transformMap);
    }

    /**
     * Returns the stored map itself, so a caller's changes are seen by this object and alter its
     * equals and hashCode.
     */
    public final HashMap<String, Object> getCommonProps() {
        return this.commonProps;
    }

    public final HashMap<String, String> getTransformMap() {
        return this.transformMap;
    }

    public GlobalPropsConfig() {
        // Mask 7 sets bits 1, 2 and 4, so both null maps are replaced before the checked
        // constructor sees them.
        this(false, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalPropsConfig)) {
            return false;
        }
        GlobalPropsConfig globalPropsConfig = (GlobalPropsConfig) obj;
        if (this.shouldWaitForGlobalProps != globalPropsConfig.shouldWaitForGlobalProps) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonProps, globalPropsConfig.commonProps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformMap, globalPropsConfig.transformMap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // HashMap hash codes depend on contents, so the result changes whenever either map is
        // modified.
        return ((((this.shouldWaitForGlobalProps ? 1 : 0) * 31) + this.commonProps.hashCode()) * 31) + this.transformMap.hashCode();
    }

    @Override
    public String toString() {
        return "GlobalPropsConfig(shouldWaitForGlobalProps=" + this.shouldWaitForGlobalProps + ", commonProps=" + this.commonProps + ", transformMap=" + this.transformMap + ')';
    }
}
