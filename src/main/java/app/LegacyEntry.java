package app;

/** The type app/EntryUpdateListener names (the first commit does not hold it); no member of it is used. */
public interface LegacyEntry {
}
