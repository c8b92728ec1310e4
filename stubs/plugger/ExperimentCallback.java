// Stand-in for the plugger SDK (not served): the outcome of an experiments fetch.
package plugger;

public interface ExperimentCallback {
  void onSuccess();

  void onFailure(Throwable error);
}
