package com.app.dream11.dream11

import android.net.Uri
import com.app.dream11.utils.NameValuePair
import common.AppsFlyerData
import org.json.JSONObject

/**
 * The campaign (UTM) values the app was installed or opened with, as kept by o.UtmParamsManager
 * (written: the app names it without holding it; members are those its callers read).
 */
class UTMParams(
    var utmSource: String? = null,
    var utmMedium: String? = null,
    var utmCampaign: String? = null,
    var utmTerm: String? = null,
    var utmContent: String? = null
) {
    /** The referral id the install came with ("utm_ref"). */
    var utmRef: String? = null

    /** The value of a utm_* name ("utm_source"...), null for others. */
    fun getValueForName(name: String): String? = when (name) {
        "utm_source" -> utmSource
        "utm_medium" -> utmMedium
        "utm_campaign" -> utmCampaign
        "utm_term" -> utmTerm
        "utm_content" -> utmContent
        "utm_ref" -> utmRef
        else -> null
    }

    /** The utm_* values by name. */
    fun getNamedValuePair(): List<NameValuePair> =
        listOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "utm_ref").map { NameValuePair(it, getValueForName(it)) }

    /**
     * The campaign values of a link the app was opened with: each utm_* value from the link's
     * data, else from the URL's own query.
     */
    constructor(url: String?, data: JSONObject?, utmRef: String?, appsFlyerData: AppsFlyerData?) : this() {
        val uri = url?.takeIf { it.isNotBlank() }?.let { runCatching { Uri.parse(it) }.getOrNull() }
        fun value(key: String): String? =
            data?.optString(key)?.takeIf { it.isNotEmpty() } ?: runCatching { uri?.getQueryParameter(key) }.getOrNull()
        utmSource = value("utm_source")
        utmMedium = value("utm_medium")
        utmCampaign = value("utm_campaign")
        utmTerm = value("utm_term")
        utmContent = value("utm_content")
        this.utmRef = utmRef
    }
}
