// Stand-in for the plugger SDK (not served): a plug-in to add to the core, by name, with its config.
package plugger;

public class PluginRegistration {
  public final PluginBridge.Store store;
  public final String name;
  public final Object config;

  public PluginRegistration(PluginBridge.Store store, String name, Object config) {
    this.store = store;
    this.name = name;
    this.config = config;
  }
}
