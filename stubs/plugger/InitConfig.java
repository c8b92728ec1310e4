// Stand-in for the plugger SDK (not served): what the plugger core starts with.
package plugger;

import app.ClientConfig;

import java.util.List;

public final class InitConfig {
  public final HttpConfig httpConfig;
  public final List<PluginRegistration> plugins;
  public final ClientConfig clientConfig;

  public InitConfig(HttpConfig httpConfig, List<PluginRegistration> plugins, ClientConfig clientConfig) {
    this.httpConfig = httpConfig;
    this.plugins = plugins;
    this.clientConfig = clientConfig;
  }
}
