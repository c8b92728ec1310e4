package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.model.AppFlowSession

/** Storage of app flows and their attributes (AppFlowDatabaseHandler: tables apm_flow, apm_flow_attribute). */
interface AppFlowCacheHandler {
    fun getAppFlows(sessionId: String): List<*>
    fun insertAppFlow(insertionModel: AppFlowSession): Long
    fun setActiveFlowsBackground(isBackground: Boolean, appLaunchId: String): Int
    fun addAppFlowAttribute(name: String, key: String, value: String, appLaunchId: String): Long
    fun setActiveFlowsCoreSessionId(coreSessionId: String, appLaunchId: String): Int
    fun setActiveFlowsEndReason(endReason: Int, isBackground: Boolean?, appLaunchId: String): Int
    fun endAbandonedActiveFlows(appLaunchId: String, endReason: Int): Int
    fun getAppFlowsCount(sessionId: String): Int
    fun trimUnattachedAppFlows(sessionId: String, limit: Int): Int
    fun getUnreadyCoreSessionIds(sessionIds: List<String>, launchId: String): List<String>
    fun endAppFlowWithDuration(name: String, duration: Long, appLaunchId: String): Int
    fun clear()
    fun dropDanglingFlows(launchId: String): Int
    fun updateAppFlowAttribute(name: String, key: String, newValue: String, appLaunchId: String): Int
    fun getAttributeCount(name: String, appLaunchId: String): Int
    fun endAppFlowWithReason(name: String, reason: Int, appLaunchId: String): Int
    fun migrateAppFlows(newSession: String, appLaunchId: String): Int
    fun trimAppFlows(sessionId: String, limit: Int): Int
    fun removeAppFlowAttribute(name: String, key: String, appLaunchId: String): Int
}
