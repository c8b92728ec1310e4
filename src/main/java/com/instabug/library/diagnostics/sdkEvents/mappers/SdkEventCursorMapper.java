/*
 * Turns the rows of an SDK events query cursor into SdkEvent objects, taking each row's key and
 * count from the columns whose names SdkEventsTable holds as the first element of its column
 * pairs.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import android.database.Cursor;

import com.instabug.library.diagnostics.diagnostics_db.SdkEventsTable;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

public final class SdkEventCursorMapper {
    // Reads all events and closes the cursor; returns null when there is nothing to read
    public final List<SdkEvent> toSdkEvents(Cursor cursor) {
        List<SdkEvent> events = null;
        if (cursor != null) {
            try {
                List<SdkEvent> readEvents = new ArrayList<>();
                // moveToNext advances from the cursor's current position, so a cursor that was
                // already moved yields only its remaining rows.
                while (cursor.moveToNext()) {
                    SdkEvent event = readEvent(cursor);
                    if (event != null) {
                        readEvents.add(event);
                    }
                }
                if (!readEvents.isEmpty()) {
                    events = readEvents;
                }
            } finally {
                // Closing in finally releases the cursor even when a column lookup throws, so
                // callers must not reuse it after this call.
                cursor.close();
            }
        }
        return events;
    }

    private final SdkEvent readEvent(Cursor cursor) {
        if (cursor != null) {
            SdkEventsTable table = SdkEventsTable.INSTANCE;
            // getColumnIndexOrThrow throws IllegalArgumentException when the query lacks either
            // column, which ends the read after the cursor is closed.
            return new SdkEvent(cursor.getString(cursor.getColumnIndexOrThrow((String) table.getColumnKey().getFirst())), cursor.getInt(cursor.getColumnIndexOrThrow((String) table.getColumnCount().getFirst())));
        }
        return null;
    }
}
