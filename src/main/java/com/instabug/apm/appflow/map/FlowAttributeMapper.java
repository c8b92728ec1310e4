/*
 * Converts one FlowAttributeRecord into ContentValues with flow_id, key and value columns, the row
 * shape that AppFlowCursorParser later reads back per flow; map casts its argument and delegates
 * to toContentValues.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.FlowAttributeRecord;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class FlowAttributeMapper implements Mapper {

    public ContentValues toContentValues(FlowAttributeRecord from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("flow_id", from.getFlowId());
        values.put("key", from.getKey());
        values.put("value", from.getValue());
        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((FlowAttributeRecord) from);
    }
}
