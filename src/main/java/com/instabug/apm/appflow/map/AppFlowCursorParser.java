/*
 * Turns a database cursor over flow rows joined with their attribute rows into a list of
 * AppFlowSpan objects, one per distinct flow id. Rows must be grouped by id. parseFlows reads the
 * flow columns only on the first row of each id, then adds the key/value pair of every row to that
 * span's attribute map. The generic parse entry point casts its argument to Cursor and delegates
 * to parseFlows.
 */
package com.instabug.apm.appflow.map;

import android.database.Cursor;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.extenstions.CursorExtKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowCursorParser implements Parser {

    /**
     * Returns null when the cursor is null or empty, that is when moveToFirst fails; otherwise it
     * returns spans in cursor order. Each column lookup throws IllegalArgumentException if the
     * named column is missing.
     */
    public List parseFlows(Cursor cursor) {
        Cursor validCursor = cursor != null && cursor.moveToFirst() ? cursor : null;
        if (validCursor == null) {
            return null;
        }
        List attributesList = new ArrayList();
        final int idCol = validCursor.getColumnIndexOrThrow("id");
        final int nameCol = validCursor.getColumnIndexOrThrow("name");
        final int startTimeStampMuCol = validCursor.getColumnIndexOrThrow("start_time_stamp_mu");
        final int startTimeMuCol = validCursor.getColumnIndexOrThrow("start_time_mu");
        final int endTimeMuCol = validCursor.getColumnIndexOrThrow("end_time_mu");
        final int endReasonCol = validCursor.getColumnIndexOrThrow("end_reason");
        final int isBackgroundCol = validCursor.getColumnIndexOrThrow("is_background");
        final int firstCoreSessionCol = validCursor.getColumnIndexOrThrow("first_core_session_id");
        final int attributeKeyCol = validCursor.getColumnIndexOrThrow("key");
        final int attributeValueCol = validCursor.getColumnIndexOrThrow("value");
        // Each row holds one attribute of a flow; a new flow begins whenever the id changes
        long currentFlowId = -1L;
        // The same map object is handed to the span built below, so attributes put on later rows
        // of the same flow still land in that span. Example: rows (7,a=1), (7,b=2), (9, null key)
        // give two spans, the first with {a=1, b=2} and the second with an empty map.
        AbstractMap attributes = null;
        do {
            long flowId = validCursor.getLong(idCol);
            // A new span starts on every change of id, so if id 7 reappears after 9 a second span
            // for 7 is created.
            if (currentFlowId != flowId) {
                attributes = new HashMap();
                currentFlowId = flowId;
                String flowName = validCursor.getString(nameCol);
                Intrinsics.checkNotNullExpressionValue(flowName, "cursor.getString(nameIndex)");
                long startTimeStampMu = validCursor.getLong(startTimeStampMuCol);
                long startTimeMu = validCursor.getLong(startTimeMuCol);
                // A SQL NULL end time becomes a null Long rather than 0, which
                // AppFlowSpan.getDuration treats as not ended.
                Long endTimeMu = !validCursor.isNull(endTimeMuCol) ? validCursor.getLong(endTimeMuCol) : null;
                int endReason = validCursor.getInt(endReasonCol);
                boolean isBackground = CursorExtKt.getBoolean(validCursor, isBackgroundCol);
                String firstCoreSessionId = validCursor.getString(firstCoreSessionCol);
                final AppFlowSpan flowSpan = new AppFlowSpan(flowName, startTimeStampMu, startTimeMu, endTimeMu, endReason, isBackground, firstCoreSessionId, attributes);
                attributesList.add(flowSpan);
            }

            // A row with a null key or null value, as from a flow with no attributes, adds
            // nothing, so such a flow keeps an empty map.
            String key = validCursor.getString(attributeKeyCol);
            if (key != null) {
                Intrinsics.checkNotNullExpressionValue(key, "getString(attributeKey)");
                String value = validCursor.getString(attributeValueCol);
                if (value != null) {
                    Intrinsics.checkNotNullExpressionValue(value, "getString(attributeValue)");
                    if (attributes != null) {
                        attributes.put(key, value);
                    }
                }
            }
        } while (validCursor.moveToNext());

        return attributesList;
    }

    @Override
    public Object parse(Object cursor) {
        return parseFlows((Cursor) cursor);
    }
}
