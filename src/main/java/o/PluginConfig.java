/*
 * Immutable record of a plugin's type, its name and its PluginBase configuration, and the
 * constructor requires each to be non-null. equals, hashCode and toString all use these three
 * fields, and getPluginName and getName return the same name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class PluginConfig {
    private final String pluginName;
    private final PluginBase pluginConfig;
    private final KClass<Object> pluginType;

    public PluginConfig(KClass<? extends Object> pluginType, String pluginName, PluginBase pluginConfig) {
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        Intrinsics.checkNotNullParameter(pluginConfig, "pluginConfig");
        // Unchecked cast that widens the class reference to KClass<Object>; no runtime check
        // happens here.
        this.pluginType = (KClass<Object>) pluginType;
        this.pluginName = pluginName;
        this.pluginConfig = pluginConfig;
    }

    public final String getPluginName() {
        return this.pluginName;
    }

    public KClass<Object> getPluginType() {
        return this.pluginType;
    }

    public String getName() {
        return this.pluginName;
    }

    public ConfiguredPlugin getPluginConfig() {
        // Casts the stored PluginBase to ConfiguredPlugin on every call, so an instance that is
        // not one throws ClassCastException here rather than at construction.
        return (ConfiguredPlugin) this.pluginConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluginConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pluginType, ((PluginConfig) other).pluginType) || !Intrinsics.areEqual((Object) this.pluginName, (Object) ((PluginConfig) other).pluginName) || !Intrinsics.areEqual(this.pluginConfig, ((PluginConfig) other).pluginConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No null checks are needed because the constructor rejected nulls. The hash is the usual
        // 31-multiplier fold, so hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.pluginType.hashCode() * 31) + this.pluginName.hashCode()) * 31) + this.pluginConfig.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PluginConfig(pluginType=");
        sb.append(this.pluginType);
        sb.append(", pluginName=");
        sb.append(this.pluginName);
        sb.append(", pluginConfig=");
        sb.append(this.pluginConfig);
        sb.append(')');
        return sb.toString();
    }
}
