/*
 * Contract for loading a MetricsHolder keyed by a dependency string.
 */
package o;

public interface DialogCompat {
    MetricsHolder load(
            String dependency
    );
}
