/*
 * Holds a code-push label and app version string, either possibly null.
 */
package com.app.dream11.model

data class CodePush(
    val label: String?,
    val appVersion: String?
)
