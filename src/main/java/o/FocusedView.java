package o;

/**
 * Written for the first commit's o/FocusedViewRegistry, whose lookups return these entries and whose
 * removeFocusedViews takes them. No member of an entry is called there, so it stays a plain interface.
 */
public interface FocusedView {
}
