package com.instabug.library.diagnostics.diagnostics_db;

import kotlin.Pair;

/** Columns (name, SQL type) of the diagnostics database's SDK events table. */
public final class SdkEventsTable {
    public static final SdkEventsTable INSTANCE = new SdkEventsTable();
    private final Pair<String, String> columnKey = new Pair<>("key", "TEXT");
    private final Pair<String, String> columnCount = new Pair<>("count", "INTEGER");

    private SdkEventsTable() {
    }

    public Pair<String, String> getColumnKey() {
        return columnKey;
    }

    public Pair<String, String> getColumnCount() {
        return columnCount;
    }
}
