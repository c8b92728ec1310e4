/*
 * Declares an object that writes itself into an Apollo ResponseWriter, together with a nested
 * class whose one instance is exposed as INSTANCE.
 */
package common;

public interface Marshaller {
  Instance INSTANCE = Instance.INSTANCE;

  /**
   * Marshals into the given writer.
   */
  void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer);

  final class Instance {
    static final Instance INSTANCE = new Instance();

    private Instance() {}
  }
}
