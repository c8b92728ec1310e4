/*
 * Callback interface with one no-argument method that returns nothing.
 */
package o;

public interface MinHeightListener {
  void onMinHeightChanged();
}
