/*
 * Immutable value pairing a mobile number with its validate token; equality compares both fields.
 */
package com.alralin.commons.wallets

data class SendOtpResult(val mobileNumber: String, val validateToken: String)
