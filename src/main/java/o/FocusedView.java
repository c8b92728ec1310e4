package o;

/**
 * Written for o/FocusedViewRegistry, whose lookups return these entries and whose
 * removeFocusedViews takes them. No member of an entry is called there, so it stays a plain interface.
 */
public interface FocusedView {
}
