package o;

/**
 * Empty base named by o/FieldRetriever; no member of it is used.
 */
public abstract class ActionModeCallbackWrapper {
}
