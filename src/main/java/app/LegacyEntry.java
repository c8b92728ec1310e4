package app;

/** The type app/EntryUpdateListener names; no member of it is used. */
public interface LegacyEntry {
}
