package o;

import com.dream.sports.pluggermodule.playground.Plugins;

import plugger.HttpConfig;

/**
 * Written for its callers o/HttpPlugin and app/EventsConfig, which extend this
 * class and call super(httpConfig, plugins), and o/PluginConfig, which holds one. The
 * constructor stores what it is given; no other member is called.
 */
public abstract class PluginBase {
    private final HttpConfig httpConfig;
    private final Plugins plugins;

    protected PluginBase(HttpConfig httpConfig, Plugins plugins) {
        this.httpConfig = httpConfig;
        this.plugins = plugins;
    }
}
