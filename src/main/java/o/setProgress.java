/*
 * Ignores the tested object and returns the boolean from getProgress.access$6300().
 */
package o;

public final class setProgress implements isScrollable {

  @Override public final boolean test(Object it) throws Exception {
    return getProgress.access$6300();
  }
}
