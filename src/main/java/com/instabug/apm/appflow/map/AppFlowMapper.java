/*
 * Converts an AppFlowSession into ContentValues for one database row, keyed by column names; map
 * is the untyped entry point that casts and delegates. Only the seven session fields are written;
 * end time, end reason and attributes are not part of these values.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowMapper implements Mapper {

    public ContentValues toContentValues(AppFlowSession from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("name", from.getName());
        values.put("start_time_stamp_mu", from.getStartTimeStampMu());
        values.put("start_time_mu", from.getStartTimeMu());
        values.put("app_launch_id", from.getAppLaunchId());
        values.put("apm_session_id", from.getApmSessionId());
        values.put("first_core_session_id", from.getFirstCoreSessionId());
        values.put("is_background", from.isBackground());
        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((AppFlowSession) from);
    }
}
