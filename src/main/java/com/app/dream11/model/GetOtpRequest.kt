package com.app.dream11.model

import common.DeviceInfo

/** Asks for an OTP for a mobile number on the active site (written from OtpRepository and GraphQLApiService). */
class GetOtpRequest(device: DeviceInfo, eventData: IEventDataProvider) : BaseDeviceRequest(device, eventData) {
    var mobileNum: String = ""
    var wlsSlug: String? = null
}
