package o;

/**
 * Subclasses must supply how production starts and how an observer is attached.
 */
public abstract class ValueProducer<T> extends setBundle<T> {

    public abstract void start();

    public abstract void subscribe(final EditorInfoCompat<? super AccessibilityViewCommand$MoveWindowArguments> observer);
}
