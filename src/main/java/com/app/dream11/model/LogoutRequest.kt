package com.app.dream11.model

import common.DeviceInfo

/** Logs the user out of every device on the active site (written from AccountRepository and GraphQLApiService). */
class LogoutRequest(device: DeviceInfo, eventData: IEventDataProvider) : BaseDeviceRequest(device, eventData) {
    var wlsSlug: String? = null
}
