/*
 * Callback interface with two methods, each given a width and height as ints.
 */
package app;

public interface SizeListener {
    void onSizeChanged(int width, int height);

    void onSizeChangedAction(int width, int height);
}
