// Stand-in for the Sendbird Chat SDK's push registration result (SDK not served).
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

/** The kind of push token; [value] names its key in the SDK's token cache. */
enum class PushTokenType(val value: String) { FCM("gcm"), HMS("huawei") }
