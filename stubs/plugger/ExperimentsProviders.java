// Stand-in for the plugger SDK (not served): where the experiments plug-in is made.
package plugger;

public final class ExperimentsProviders {
  private ExperimentsProviders() {
  }

  public interface Provider {
    PluginBridge.Store create();
  }

  /** The SDK's own plug-in store. */
  public static final Provider DEFAULT = () -> PluginBridge.INSTANCE.getStore();
}
