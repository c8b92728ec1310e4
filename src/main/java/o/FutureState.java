/*
 * Holds one public mutable done flag, false by field default.
 */
package o;

public final class FutureState {
  public boolean done;
}
