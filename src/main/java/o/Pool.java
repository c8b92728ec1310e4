package o;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.ResourceReleaser;

/**
 * Provides access to objects from a pool.
 *
 * <p>The object can be returned to the pool once not used anymore using {@link #release}.
 *
 * @param <V> the type of object that this pool manages.
 */
public interface Pool<V> extends ResourceReleaser<V>, MemoryTrimmable {
  /**
   * @return an instance of {@code V}
   */
  V get(int stateAt);

  /**
   * Release an instance to the pool. The instance should not be used afterwards.
   *
   * @param element instance to release.
   */
  @Override
  void release(V element);

}
