/*
 * Stores APM app flows and their key/value attributes in the SQLite tables apm_flow and
 * apm_flow_attribute, and reads them back. Each public method opens the database through the
 * DatabaseManager and runs its SQL inside runCatching. On failure it logs the error, reports it as
 * a non-fatal, and returns a fallback (an empty list, -1, 0 or nothing) instead of throwing. Most
 * writes only touch flows with is_ended = 0 in the given app launch. So a flow is inserted,
 * changed while active, and then closed by an end call, after which these updates no longer reach
 * it. Attribute calls resolve the newest active flow with a given name, so a flow must be active
 * before attributes can be added, changed or removed.
 */
package com.instabug.apm.appflow.handler

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.appflow.model.AppFlowSession
import com.instabug.apm.appflow.model.FlowAttributeRecord
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry
import com.instabug.library.internal.storage.cache.dbv2.joinToArgs
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser

/**
 * The two mappers turn models into insertable ContentValues, and the parser turns the joined
 * flow/attribute cursor into the list returned by getAppFlows.
 */
internal class AppFlowDatabaseHandler(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
    private val appFlowContentValuesMapper: Mapper<AppFlowSession, ContentValues>,
    private val attributeContentValuesMapper: Mapper<FlowAttributeRecord, ContentValues>,
    private val parser: Parser<Cursor?, List<*>>,
) : AppFlowCacheHandler {

    override fun getAppFlows(sessionId: String): List<*> {
        // The LEFT JOIN yields one row per attribute, and a flow with no attributes still appears
        // once with null key and value. Ordering by id keeps the rows of one flow adjacent, e.g.
        // flow 5 with two attributes gives two consecutive rows with id 5.
        val query =
            "SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow " +
                    "LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id " +
                    "WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id"

        return runCatching {
            openDatabase()
                .rawQuery(query, arrayOf(sessionId))
                .use { cursor ->
                    parser.parse(cursor)
                }
        }.onFailure {
            reportError(it, "retrieve app flows")
        }.getOrNull() ?: emptyList<Any>()
    }

    override fun insertAppFlow(insertionModel: AppFlowSession): Long =
        runCatching {
            val flowContentValues = appFlowContentValuesMapper.map(insertionModel) as ContentValues
            // The row id of the new flow is returned, or -1 if mapping or the insert throws.
            openDatabase().insert("apm_flow", null, flowContentValues)
        }.onFailure {
            reportError(it, "insert new app flow")
        }.getOrDefault(-1)

    override fun setActiveFlowsBackground(isBackground: Boolean, appLaunchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val values = ContentValues().apply {
                put("is_background", isBackground)
            }

            // Booleans are stored as 1/0, so the flag is bound through boolToString. Only rows
            // whose flag actually differs are updated, making the count equal to flows really
            // switched; e.g. isBackground = true binds "1" and changes only active rows holding 0.
            val where =
                "is_background != ? " +
                        "AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            database.update(
                "apm_flow",
                values,
                where,
                arrayOf(boolToString(isBackground), appLaunchId)
            )
        }.onFailure {
            reportError(it, "set active flows background state")
        }.getOrDefault(0)

    override fun addAppFlowAttribute(
        name: String,
        key: String,
        value: String,
        appLaunchId: String
    ): Long =
        runCatching {
            // A missing active flow makes let yield null, so the result is -1, the same as on
            // failure; getFlowIdByName also swallows its own errors as null.
            getFlowIdByName(name, appLaunchId)?.let { flowId ->
                val appFlowAttribute = FlowAttributeRecord(flowId, key, value)
                val appFlowAttributeContentValues = attributeContentValuesMapper.map(appFlowAttribute) as ContentValues
                openDatabase().insert(
                    "apm_flow_attribute",
                    null,
                    appFlowAttributeContentValues
                )
            }
        }.onFailure {
            reportError(it, "add app flow attribute")
        }.getOrNull() ?: -1

    override fun setActiveFlowsCoreSessionId(coreSessionId: String, appLaunchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val values = ContentValues().apply {
                put("first_core_session_id", coreSessionId)
            }

            // The IS NULL check means the first core session id is written once; later calls with
            // a different id leave already-set rows alone.
            val where =
                "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            database.update(
                "apm_flow",
                values,
                where,
                arrayOf(appLaunchId)
            )
        }.onFailure {
            reportError(it, "set active flows coreSessionId")
        }.getOrDefault(0)

    override fun setActiveFlowsEndReason(
        endReason: Int,
        isBackground: Boolean?,
        appLaunchId: String
    ): Int =
        runCatching {
            // This records the reason but leaves is_ended at 0; endAbandonedActiveFlows later
            // closes the active flows whose end_reason matches.
            val values = ContentValues().apply {
                put("end_reason", endReason)
                // A null isBackground leaves the stored background flag unchanged.
                if (isBackground != null) put("is_background", isBackground)
            }

            val where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            openDatabase().update(
                "apm_flow",
                values,
                where,
                arrayOf(appLaunchId)
            )
        }.onFailure {
            reportError(it, "set active app flows end reason")
        }.getOrDefault(0)

    override fun endAbandonedActiveFlows(appLaunchId: String, endReason: Int): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val values = ContentValues().apply {
                put("is_ended", true)
            }

            // The reason is bound as text, so only flows whose reason was set to this value
            // earlier get ended.
            val where = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?"
            database.update(
                "apm_flow",
                values,
                where,
                arrayOf(appLaunchId, endReason.toString())
            )
        }.onFailure {
            reportError(it, "end abandoned active app flows")
        }.getOrDefault(0)

    override fun getAppFlowsCount(sessionId: String): Int =
        runCatching {
            val sql = "SELECT COUNT(*) FROM apm_flow " +
                    "WHERE apm_session_id = ?"
            // A null cursor or an empty result skips the early return and falls through to 0.
            openDatabase().rawQuery(sql, arrayOf(sessionId))?.use {
                if (it.moveToFirst()) {
                    return@runCatching it.getInt(0)
                }
            }
            0
        }.onFailure {
            reportError(it, "get app flows count")
        }.getOrDefault(0)

    override fun trimUnattachedAppFlows(sessionId: String, limit: Int): Int =
        runCatching {
            val database = openDatabase()
            // Keeps the newest limit flows not in sessionId (highest ids) and deletes the rest.
            // NULL session ids are matched explicitly because != alone is never true for NULL.
            // E.g. limit 2 with unattached ids 3, 7, 9 keeps 9 and 7 and deletes 3.
            val where =
                "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN " +
                        "(SELECT id FROM apm_flow " +
                        "WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)"
            database.delete(
                "apm_flow",
                where,
                arrayOf(sessionId, sessionId, limit.toString())
            )
        }.onFailure {
            reportError(it, "trim app flows")
        }.getOrDefault(0)

    override fun getUnreadyCoreSessionIds(sessionIds: List<String>, launchId: String): List<String> {
        val unreadySessions = mutableListOf<String>()
        runCatching {
            val query = buildCoreSessionIdQuery(sessionIds)
            // Bind values follow placeholder order: the session ids fill the IN list, then the
            // launch id, then the core session version.
            queryFirstColumn(
                unreadySessions,
                query,
                sessionIds.toTypedArray() + launchId + "V3"
            )
        }.onFailure {
            reportError(it, "get unready core session ids")
        }
        // Rows gathered before a failure stay in the list, so a partial result can be returned.
        return unreadySessions
    }

    override fun endAppFlowWithDuration(name: String, duration: Long, appLaunchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val value = ContentValues().apply {
                // All active flows with this name in the launch are ended with the given
                // end_time_mu value, not only the newest one.
                put("end_time_mu", duration)
                put("is_ended", true)
            }

            val where = "apm_flow.name = ? " +
                    "AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            database.update(
                "apm_flow",
                value,
                where,
                arrayOf(name, appLaunchId)
            )
        }.onFailure {
            reportError(it, "end app flow with duration")
        }.getOrDefault(0)

    override fun clear() {
        runCatching {
            openDatabase().execSQL(ApmAppFlowEntry.DELETE_ALL)
        }.onFailure {
            reportError(it, "clear app flows")
        }
    }

    override fun dropDanglingFlows(launchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            // Removes flows never attached to a session that are either from another launch or
            // already ended. The current launch's active unattached flows survive, and those are
            // the rows migrateAppFlows can still attach.
            val where = "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)"
            database.delete(
                "apm_flow",
                where,
                arrayOf(launchId)
            )
        }.onFailure {
            reportError(it, "drop dangling flows")
        }.getOrDefault(0)

    override fun updateAppFlowAttribute(
        name: String,
        key: String,
        newValue: String,
        appLaunchId: String
    ): Int =
        runCatching {
            val values = ContentValues().apply { put("value", newValue) }
            // Targets the most recent active flow with the given name in this launch
            val whereClause =
                "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? " +
                        "AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?"
            // Only an existing key is changed; if the key is absent nothing is inserted and 0 is
            // returned.
            openDatabase().update(
                "apm_flow_attribute",
                values,
                whereClause,
                arrayOf(name, appLaunchId, key)
            )
        }.onFailure {
            reportError(it, "update app flow attribute")
        }.getOrDefault(0)

    override fun getAttributeCount(name: String, appLaunchId: String): Int =
        runCatching {
            val sql =
                "SELECT COUNT(*) FROM apm_flow_attribute " +
                        "WHERE flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? " +
                        "AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)"
            // A null cursor makes the safe call yield null, which the elvis below turns into 0, as
            // does an exception.
            openDatabase().rawQuery(sql, arrayOf(name, appLaunchId))?.use {
                if (it.moveToFirst()) it.getInt(0) else 0
            }
        }.onFailure {
            reportError(it, "getting attribute count")
        }.getOrNull() ?: 0

    @Suppress("SpreadOperator")
    override fun endAppFlowWithReason(name: String, reason: Int, appLaunchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val value = ContentValues().apply {
                put("end_reason", reason)
                put("is_ended", true)
            }

            // Unlike setActiveFlowsEndReason, this both stores the reason and marks matching
            // active flows as ended in one update.
            val where = "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            database.update(
                "apm_flow",
                value,
                where,
                arrayOf(name, appLaunchId)
            )
        }.onFailure {
            reportError(it, "end app flow with reason")
        }.getOrDefault(0)

    override fun migrateAppFlows(newSession: String, appLaunchId: String): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            val values = ContentValues().apply {
                put("apm_session_id", newSession)
            }

            // Only active flows of this launch move to the new session; ended flows keep their old
            // session id.
            val where =
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"

            database.update(
                "apm_flow",
                values,
                where,
                arrayOf(appLaunchId)
            )
        }.onFailure {
            reportError(it, "migrate app flows")
        }.getOrDefault(0)

    override fun trimAppFlows(sessionId: String, limit: Int): Int =
        runCatching {
            val database: SQLiteDatabaseWrapper = openDatabase()
            // Same newest-limit rule as trimUnattachedAppFlows, but applied inside one session;
            // e.g. limit 1 with ids 4 and 8 keeps 8.
            val where =
                "apm_session_id = ? AND id NOT IN " +
                        "(SELECT id FROM apm_flow " +
                        "WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)"
            database.delete(
                "apm_flow",
                where,
                arrayOf(sessionId, sessionId, limit.toString())
            )
        }.onFailure {
            reportError(it, "trim app flows")
        }.getOrDefault(0)

    override fun removeAppFlowAttribute(name: String, key: String, appLaunchId: String): Int =
        runCatching {
            val whereClause =
                "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? " +
                        "AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?"
            // Deletes only the given key from the newest active flow of that name; attributes of
            // ended or older flows are untouched.
            openDatabase().delete(
                "apm_flow_attribute",
                whereClause,
                arrayOf(name, appLaunchId, key)
            )
        }.onFailure {
            reportError(it, "remove app flow attribute")
        }.getOrDefault(0)

    private fun getFlowIdByName(name: String, appLaunchId: String): Long? =
        runCatching {
            // If several active flows share the name, ORDER BY id DESC LIMIT 1 selects the most
            // recently inserted one.
            val where = "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0"
            val sql = "SELECT id FROM apm_flow " +
                    "WHERE $where ORDER BY id DESC LIMIT 1"
            openDatabase().rawQuery(sql, arrayOf(name, appLaunchId))?.use {
                if (it.moveToFirst()) it.getLong(it.getColumnIndexOrThrow("id")) else null
            }
        }.onFailure {
            reportError(it, "get app flow by name")
        }.getOrNull()

    private fun buildCoreSessionIdQuery(sessionIds: List<String>): String =
        "SELECT DISTINCT apm_session_table.core_session_id " +
                "FROM apm_session_table " +
                "INNER JOIN apm_flow ON apm_flow.apm_session_id = apm_session_table.session_id " +
                "WHERE apm_session_table.core_session_id IN ${sessionIds.joinToArgs()} " +
                "AND apm_flow.app_launch_id = ? " +
                "AND apm_flow.is_ended = 0 " +
                "AND apm_session_table.core_session_version = ? "

    /**
     * Appends into the caller's list rather than returning a new one, so rows already read survive
     * an exception mid-iteration.
     */
    private fun queryFirstColumn(target: MutableList<String>, sql: String, args: Array<String>) {
        openDatabase().rawQuery(sql, args)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    target.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        }
    }

    private fun openDatabase(): SQLiteDatabaseWrapper = databaseManager.openDatabase()

    private fun boolToString(bool: Boolean): String {
        return if (bool) "1" else "0"
    }

    @Suppress("TooGenericExceptionCaught")
    private fun reportError(throwable: Throwable, message: String?) {
        val func = message?.let { ": $it" }
        // E.g. the message "trim app flows" produces "APM app flow database error : trim app
        // flows".
        val messageToLog = "APM app flow database error $func"
        logger.logError(messageToLog, throwable)
        // The same text is sent with the throwable as a non-fatal, in addition to the local log.
        IBGDiagnostics.reportNonFatal(
            /* exception = */ throwable,
            /* message = */ messageToLog
        )
    }
}
