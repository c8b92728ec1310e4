package com.instabug.apm.appflow.handler

/**
 * App flow operations of the current app launch (AppFlowHandlerImpl over AppFlowCacheHandler).
 * A null result means app flows are disabled.
 */
interface AppFlowHandler {
    fun updateFlagForSession(flag: Int, value: Boolean?): Boolean?
    fun checkIdlingTimeout(startTimeStampMu: Long, endTimeStampMu: Long, flag: Int): Boolean?
    fun updateCountByName(name: String, count: Int): Boolean?
    fun updateTimestampByName(name: String, timestamp: Long): Boolean?
    fun recordFlow(name: String, startTimeStampMu: Long, startTimeMu: Long, isBackground: Boolean): Boolean?
    fun switchSession(newSessionId: String, previousSessionId: String?): Boolean?
    fun updateAttribute(name: String, key: String, newValue: String): Boolean?
    fun updateEnabledState(isEnabled: Boolean): Boolean?
    fun getFlowCount(name: String): Int?
    fun getFlowsForSessions(sessionIds: List<String>): List<String>?
    fun removeSpanFlows()
    fun hasAttribute(name: String, key: String): Boolean?
    fun setAttribute(name: String, key: String, value: String): Boolean?
    fun startSession(newSession: String): Int?
    fun getSessionFlows(sessionId: String): List<*>
    fun clear()
}
