package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics

/**
 * A sanitizer for network logs to remove sensitive query parameters from URLs.
 * Only preserves query parameters that are specifically allowed and removes all others.
 *
 * @property instabugDomains Set of Instabug domains whose requests should be sanitized
 * @property sanitizationQueries Set of query parameter names that are allowed to be preserved in the URL
 */
internal class NetworkUrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Sanitizer<APMNetworkLog> {

    /**
     * Sanitizes URL query parameters in the provided [APMNetworkLog].
     * Only sanitizes URLs from Instabug domains, preserving other URLs intact.
     * Only preserves query parameters that are in the allowed list, removing all others.
     */
    internal fun sanitizeLog(networkLog: APMNetworkLog): APMNetworkLog {
        // Any exception while parsing or rebuilding is reported as non-fatal. The log is then
        // returned with its URL unchanged, because the URL is only assigned after the rebuild
        // succeeds.
        try {
            val parsedUrl: Uri? = networkLog.url?.let { Uri.parse(it) }

            // A null URL or a host outside the configured domains leaves the log untouched.
            if (parsedUrl != null && isInstabugHost(parsedUrl)) {
                val sanitizedUri = buildSanitizedUri(parsedUrl)
                networkLog.url = sanitizedUri.toString()
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${networkLog.url}")
        }
        return networkLog
    }

    /**
     * Checks if the given URL matches any of the configured Instabug domains
     */
    private fun isInstabugHost(parsedUrl: Uri): Boolean {
        // Needs an exact host match, ignoring case, so subdomains do not match. A relative URL has
        // a null host and never matches.
        return instabugDomains.any { parsedUrl.host.equals(it, ignoreCase = true) }
    }

    /**
     * Creates a new URI with only the allowed query parameters preserved
     */
    private fun buildSanitizedUri(parsedUrl: Uri): Uri {
        // Drops every query parameter while keeping the scheme, path and fragment. Allowed
        // parameters are appended again below.
        val uriBuilder = parsedUrl.buildUpon().clearQuery()

        // Convert allowed queries to lowercase for comparison
        val lowercaseAllowedQueries = sanitizationQueries.map { it.lowercase() }

        // Add only the allowed query parameters (compared case-insensitively)
        parsedUrl.queryParameterNames.filter {
            // Names are distinct and only the first value of each is kept. With allowed {"A"},
            // "?a=1&a=2&token=x" becomes "?a=1".
            lowercaseAllowedQueries.contains(it.lowercase())
        }.forEach { paramName ->
            val value = parsedUrl.getQueryParameter(paramName)
            uriBuilder.appendQueryParameter(paramName, value)
        }

        return uriBuilder.build()
    }

    override fun sanitize(item: APMNetworkLog): APMNetworkLog = sanitizeLog(item)
}
