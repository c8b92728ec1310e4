/*
 * Interface that adds no members of its own to BaseScalable.
 */
package o;

public interface ScalableBitmap
        extends BaseScalable {
}
