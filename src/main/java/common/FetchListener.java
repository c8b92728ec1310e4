package common;

/** Told the status of a config or experiments fetch ("fetchSuccess", "fetchFailure"). */
public interface FetchListener {
  void onFetch(String status) throws Exception;
}
