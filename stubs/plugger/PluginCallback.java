// Stand-in for the plugger SDK (not served): the outcome of a plug-in's registration or fetch.
package plugger;

public interface PluginCallback {
  void onSuccess();

  void onFailure(Throwable throwable);
}
