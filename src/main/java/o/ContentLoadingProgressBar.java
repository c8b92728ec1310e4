/*
 * Declares a single-method callback that consumes a setButtonTintList value.
 */
package o;

public interface ContentLoadingProgressBar {
    void accept(setButtonTintList value);
}
