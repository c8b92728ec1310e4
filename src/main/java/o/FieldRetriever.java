/*
 * Adds nothing to ActionModeCallbackWrapper; it is only a final subclass of it.
 */
package o;

public final class FieldRetriever
extends ActionModeCallbackWrapper {
}
