package com.app.dream11.model

import common.DeviceInfo

/** Sends the OTP the user typed for a mobile number (written from OtpRepository and GraphQLApiService). */
class SendOtpRequest(device: DeviceInfo, eventData: IEventDataProvider) : BaseDeviceRequest(device, eventData) {
    var mobileNum: String = ""
    var otp: String = ""
}
