package o;

/**
 * Empty base named by o/TextEntryKey; no member of it is used.
 */
public interface EntryKey<T> {
}
