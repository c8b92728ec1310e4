/*
 * A callback interface that reports a position together with a string value.
 */
package o;

public interface LayoutInflaterFactory {
    void onItemChanged(int position, String value);
}
