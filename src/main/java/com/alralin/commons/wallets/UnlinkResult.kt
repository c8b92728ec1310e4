/*
 * Immutable wrapper around one message string; equality and hashing depend only on that text.
 */
package com.alralin.commons.wallets

data class UnlinkResult(val message: String)
