/*
 * Package-private class whose only member is an empty no-argument constructor.
 */
package o;

class KeyboardFocusHelper {
  public KeyboardFocusHelper() {}
}
