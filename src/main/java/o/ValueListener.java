package o;

/**
 * Told the new value of an ActionStateObservable when ValueSyncAction syncs it.
 */
public interface ValueListener {
    void onValueChanged(String value);
}
