package com.app.dream11.dream11

/**
 * The campaign (UTM) values the app was installed or opened with, as kept by o.UtmParamsManager
 * (written: the first commit names it without holding it; members are those its callers read).
 */
class UTMParams(
    var utmSource: String? = null,
    var utmMedium: String? = null,
    var utmCampaign: String? = null,
    var utmTerm: String? = null,
    var utmContent: String? = null
)
