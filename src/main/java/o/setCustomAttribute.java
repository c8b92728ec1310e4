/*
 * Keeps a plugin list and a client config, while httpConfig is null-checked and then dropped.
 * getPlugins returns the stored list itself, so changes made through it show up here. values()
 * casts the config to setDrawPath and throws ClassCastException when it is not one.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class setCustomAttribute implements setStart {
    private final hasCustomData clientConfig;
    private final ArrayList<getY> plugins;

    public setCustomAttribute(getBounds httpConfig, ArrayList<getY> plugins, hasCustomData clientConfig) {
        Intrinsics.checkNotNull(httpConfig, "httpConfig");
        Intrinsics.checkNotNull(plugins, "plugins");
        Intrinsics.checkNotNull(clientConfig, "clientConfig");
        this.plugins = plugins;
        this.clientConfig = clientConfig;
    }

    public final ArrayList<getY> getPlugins() {
        return this.plugins;
    }

    @Override
    public setDrawPath values() {
        return (setDrawPath) this.clientConfig;
    }
}
