/*
 * Receives updated entries, either as a deprecated list of legacy entries or as one batch.
 */
package app;

import java.util.List;

public interface EntryUpdateListener {
    @Deprecated
    void onReceive(List<LegacyEntry> list);

    void onReceive(EntryBatch batch);
}
