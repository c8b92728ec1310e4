/*
 * Lets an object expose its PreDrawListener through a single getter.
 */
package o;

public interface PreDrawProvider {
    PreDrawListener getPreDrawListener();
}
