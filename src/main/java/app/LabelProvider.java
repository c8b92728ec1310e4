/*
 * Supplies a text label through one no-argument method, label().
 */
package app;

public interface LabelProvider {
    String label();
}
