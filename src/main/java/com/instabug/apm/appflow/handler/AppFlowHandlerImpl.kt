/*
 * Records and updates app flows in a cache, scoped to one app-launch span ID that is read once
 * from SpanIDProvider and then reused. Nearly every public method first checks
 * configurations.isAppFlowEnabled() and returns null, or does nothing, when it is off, so null
 * means the feature is off while true or false reports the cache result. Cache row counts above 0
 * count as success, and inserts succeed unless the cache returns -1L. switchSession resolves a
 * session ID, then copies its flow count into session metadata, trims it to the request limit, and
 * trims the new session's unattached flows to the store limit. getSessionFlows and clear skip the
 * enabled check.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfigurations
import com.instabug.apm.appflow.log.FlowLogMessages
import com.instabug.apm.appflow.model.AppFlowSession
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.handler.session.SessionHandler2
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.SpanIDProvider

/**
 * Implementation of [AppFlowHandler].
 * Delegates persistence operations to [AppFlowCacheHandler].
 */
internal class AppFlowHandlerImpl(
    private val cacheHandler: AppFlowCacheHandler,
    private val sessionMetaDataCacheHandler: SessionMetaDataCacheHandler,
    private val sessionHandler: SessionHandler2,
    private val configurations: AppFlowConfigurations,
    private val logger: InternalLogger,
    appLaunchIdProvider: SpanIDProvider
) : AppFlowHandler {

    /**
     * lazy() runs SpanIdSupplier once, on first access, and keeps that value for the handler's
     * lifetime, so every cache call uses the same app-launch ID even if the provider later returns
     * another.
     */
    private val lazySpanId by lazy(SpanIdSupplier(appLaunchIdProvider))

    private fun getSpanId() = lazySpanId

    private fun insertAppFlow(
        name: String,
        startTimeStampMu: Long,
        startTimeMu: Long,
        isBackground: Boolean
    ): Boolean {
        val spanId = getSpanId()
        // If sessionHandler.c() returns null, sessionId is null and is passed on as null.
        val sessionId = sessionHandler.c()?.id

        return cacheHandler.insertAppFlow(
            AppFlowSession(
                name,
                startTimeStampMu,
                startTimeMu,
                spanId,
                sessionId,
                sessionHandler.b(),
                isBackground,
            )
        ) != -1L
    }

    override fun updateFlagForSession(
        flag: Int,
        value: Boolean?
    ): Boolean? {
        // Returning null rather than false lets callers tell "feature off" apart from "no active
        // flows were updated".
        if (!configurations.isAppFlowEnabled()) return null
        return cacheHandler.setActiveFlowsEndReason(
            endReason = flag,
            isBackground = value,
            appLaunchId = getSpanId(),
        ) > 0
    }

    override fun checkIdlingTimeout(
        startTimeStampMu: Long,
        endTimeStampMu: Long,
        flag: Int
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        // Example with the default threshold of 60_000: start 1_000 and end 61_001 give 60_001,
        // which ends abandoned flows and returns true, while a difference of exactly 60_000 does
        // not, because the test is strict.
        val actualIdlingTimeMs = endTimeStampMu - startTimeStampMu
        val isTimeToStartNewSession = actualIdlingTimeMs > configurations.getIdlingTimeThresholdMs()

        // The return value reports only the threshold decision, not whether
        // endAbandonedActiveFlows changed any rows.
        if (isTimeToStartNewSession) cacheHandler.endAbandonedActiveFlows(getSpanId(), flag)
        return isTimeToStartNewSession
    }

    override fun updateCountByName(
        name: String,
        count: Int
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        // count is forwarded as the end reason, and the result is true only when at least one
        // matching flow in this launch was updated.
        return cacheHandler.endAppFlowWithReason(
            name = name,
            reason = count,
            appLaunchId = getSpanId(),
        ) > 0
    }

    override fun updateTimestampByName(
        name: String,
        timestamp: Long
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        // timestamp is forwarded unchanged as the flow's duration.
        return cacheHandler.endAppFlowWithDuration(
            name = name,
            duration = timestamp,
            appLaunchId = getSpanId(),
        ) > 0
    }

    override fun recordFlow(
        name: String,
        startTimeStampMu: Long,
        startTimeMu: Long,
        isBackground: Boolean
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        return insertAppFlow(
            name = name,
            startTimeStampMu = startTimeStampMu,
            startTimeMu = startTimeMu,
            isBackground = isBackground
        )
    }

    override fun switchSession(
        newSessionId: String,
        previousSessionId: String?
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null

        val resolvedSessionId = resolveSessionId(previousSessionId, newSessionId)

        // The result is false, and nothing is migrated, when previousSessionId is null and
        // sessionHandler.b(newSessionId) also returns null.
        return if (resolvedSessionId != null) {
            migrateSession(newSessionId, resolvedSessionId)
            true
        } else {
            false
        }
    }

    override fun updateAttribute(
        name: String,
        key: String,
        newValue: String
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        val spanId = getSpanId()

        return cacheHandler.updateAppFlowAttribute(
            name = name,
            key = key,
            newValue = newValue,
            appLaunchId = spanId
        ) > 0
    }

    override fun updateEnabledState(isEnabled: Boolean): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        return cacheHandler.setActiveFlowsBackground(
            isBackground = isEnabled,
            appLaunchId = getSpanId(),
        ) > 0
    }

    override fun getFlowCount(name: String): Int? {
        if (!configurations.isAppFlowEnabled()) return null
        return cacheHandler.getAttributeCount(name = name, appLaunchId = getSpanId())
    }

    override fun getFlowsForSessions(sessionIds: List<String>): List<String>? {
        if (!configurations.isAppFlowEnabled()) return null
        return cacheHandler.getUnreadyCoreSessionIds(sessionIds, getSpanId())
    }

    override fun removeSpanFlows() {
        if (!configurations.isAppFlowEnabled()) return
        cacheHandler.dropDanglingFlows(getSpanId())
    }

    override fun hasAttribute(
        name: String,
        key: String
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        // This calls removeAppFlowAttribute, so a match is deleted, and true means at least one
        // attribute row was removed.
        return cacheHandler.removeAppFlowAttribute(
            name = name,
            key = key,
            appLaunchId = getSpanId()
        ) > 0
    }

    override fun setAttribute(
        name: String,
        key: String,
        value: String,
    ): Boolean? {
        if (!configurations.isAppFlowEnabled()) return null
        return cacheHandler.addAppFlowAttribute(
            name = name,
            key = key,
            value = value,
            appLaunchId = getSpanId(),
        ) != -1L
    }

    override fun startSession(newSession: String): Int? {
        if (!configurations.isAppFlowEnabled()) return null
        // Flows cached under the app session ID are moved to the span ID first, so the
        // core-session update below also reaches them.
        attachSpanIdToSession()
        return cacheHandler.setActiveFlowsCoreSessionId(
            coreSessionId = newSession,
            appLaunchId = getSpanId(),
        )
    }

    /**
     * There is no enabled check here, so cached flows are returned even while the feature is off.
     */
    override fun getSessionFlows(sessionId: String): List<*> =
        cacheHandler.getAppFlows(sessionId)

    override fun clear() {
        cacheHandler.clear()
    }

    /**
     * Attaches the current app-launch span ID to the active session.
     */
    private fun attachSpanIdToSession() {
        val appSessionId = sessionHandler.b()
        // With no session ID from sessionHandler.b(), there is nothing to migrate and the step is
        // skipped.
        if (appSessionId != null) {
            cacheHandler.migrateAppFlows(appSessionId, getSpanId())
        }
    }

    /**
     * Resolves the effective session ID to use.
     */
    private fun resolveSessionId(
        primary: String?,
        fallback: String
    ): String? = primary ?: sessionHandler.b(fallback)

    /**
     * Applies the store limit for the new session.
     */
    private fun countWithStoreLimit(newSessionId: String): Int {
        // The store limit comes through limitApplier, so a constrained value is used rather than
        // the raw stored one.
        val limit = configurations.getStoreLimit()
        return cacheHandler.trimUnattachedAppFlows(
            sessionId = newSessionId,
            limit = limit
        )
    }

    /**
     * Migrates all relevant state from previous session to the new session.
     */
    private fun migrateSession(newSessionId: String, resolvedSessionId: String) {
        // Order matters: the flow count is copied into metadata before trimming, so metadata gets
        // the pre-trim count, and only then does the store limit run on the new session.
        refreshSessionLimit(resolvedSessionId)
        updateStoredCount(resolvedSessionId)
        // The number returned by countWithStoreLimit is not used.
        countWithStoreLimit(newSessionId)
    }

    /**
     * Copies the cached value of the resolved session into its session metadata.
     */
    private fun refreshSessionLimit(resolvedSessionId: String) {
        val requestLimit = cacheHandler.getAppFlowsCount(
            sessionId = resolvedSessionId
        )
        // The count written here is the cache's flow count for the session, despite the local
        // variable's name.
        sessionMetaDataCacheHandler.l(resolvedSessionId, requestLimit)
    }

    /**
     * Applies the request limit to the resolved session; a positive result is
     * stored in the session metadata and logged.
     */
    private fun updateStoredCount(resolvedSessionId: String): Int? {
        val requestLimit =
            configurations.getRequestLimit()

        // takeIf drops zero or negative results, so for those nothing is written to metadata or
        // logged, and null is returned.
        return cacheHandler.trimAppFlows(
            sessionId = resolvedSessionId,
            limit = requestLimit,
        ).takeIf { it > 0 }?.let { storedCount ->
            sessionMetaDataCacheHandler.a(resolvedSessionId, storedCount)
            FlowLogMessages.logDroppedFlowsCount(logger, storedCount)
            storedCount
        }
    }

    private class SpanIdSupplier(
        private val appLaunchIdProvider: SpanIDProvider,
    ) : () -> String {

        /**
         * Implementing () -> String lets this object be passed straight to lazy() as its
         * initializer, and each call reads the provider's current spanId.
         */
        override fun invoke(): String {
            return fetchSpanId()
        }

        private fun fetchSpanId(): String {
            return appLaunchIdProvider.spanId
        }
    }
}
