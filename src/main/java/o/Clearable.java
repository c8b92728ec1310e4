/*
 * Declares dropCaches, one method for an implementer to discard whatever it caches when asked.
 */
package o;

public interface Clearable {
  void dropCaches();
}
