package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory that manages the creation of ExperimentHolder's.
 */
public class ExperimentHolderFactory {
  private final inflateColorStateList<copyOf> connector;
  private final Map<String, ExperimentHolder> holders;

  public ExperimentHolderFactory(
      Context applicationContext, inflateColorStateList<copyOf> connector) {
    this.holders = new HashMap<>();
    this.connector = connector;
  }

  /**
   * Get or create an instance for the given origin name.
   */
  public ExperimentHolder getOrCreate(String originName) {
    // Locking makes the check and the put one step, so concurrent callers with the same origin
    // name get the same holder.
    synchronized (this) {
      if (!holders.containsKey(originName)) {
        holders.put(originName, createHolder(originName));
      }
      return holders.get(originName);
    }
  }

  /**
   * Overridable hook, called only while getOrCreate holds the lock.
   */
  protected ExperimentHolder createHolder(String originName) {
    return new ExperimentHolder(connector, originName);
  }
}
