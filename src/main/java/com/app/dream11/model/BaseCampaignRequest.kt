/*
 * Extends the device request with UTM attribution and a login flag for campaign tracking. At
 * construction, attributed installs copy campaign, ad and media values, and copy them into the
 * retarget fields as well when fromLogin is set. Unattributed installs set three fields to
 * "Organic" and leave the retarget fields null. getUtmParamsBuilder wraps these stored values and
 * reads install date and time fresh on each call.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import com.apollographql.apollo.api.Input

open class BaseCampaignRequest @JvmOverloads constructor(
    device: DeviceInfo,
    val eventsData: IEventDataProvider,
    val fromLogin: Boolean =false
) : BaseDeviceRequest(device, eventsData) {
    private var utmContent: String? = null
    private var utmCampaign: String? = null
    private var utmSource: String? = null
    private var utmRetarget: String? = null
    private var utmRetargetContent: String? = null

    open fun getUtmParamsBuilder(): UTMParamsRequest {
        return UTMParamsRequest(
            utmMedium = Input.optional(utmSource),
            utminstallDate = Input.optional(eventsData.getAppsFlyerData().getInstallDate()),
            utminstallTime = Input.optional(eventsData.getAppsFlyerData().getInstallTime()),
            utmContent = Input.optional(utmContent),
            utmCampaign = Input.optional(utmCampaign),
            utmRetarget = Input.optional(utmRetarget),
            utmRetargetContent = Input.optional(utmRetargetContent)
        )
    }

    override fun getAppInfoBuilder(): AppInfoRequest {
        // copy keeps every base app-info field and only sets access.
        return super.getAppInfoBuilder().copy(
            access = Input.optional(fromLogin)
        )
    }

    /**
     * This block sits after the field declarations so their null initializers run first; placed
     * above them, those initializers would erase these assignments.
     */
    init {
        if (eventsData.getAppsFlyerData().isAttributed()) {
            utmCampaign = eventsData.getAppsFlyerData().getCampaign()
            utmContent = eventsData.getAppsFlyerData().getAd()
            utmSource = eventsData.getAppsFlyerData().getMedia()
            if(fromLogin) {
                utmRetarget = utmCampaign
                utmRetargetContent = utmContent
            }
        } else {
            utmCampaign = ORGANIC_VALUE
            utmContent = ORGANIC_VALUE
            utmSource = ORGANIC_VALUE
        }
    }

    companion object {
        const val ORGANIC_VALUE = "Organic"
    }
}
