/*
 * Joins EntryKey of T and TextKey into one type without adding members.
 */
package o;

public interface TextEntryKey<T> extends EntryKey<T>, TextKey {
}
