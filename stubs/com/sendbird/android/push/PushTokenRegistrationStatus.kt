// Stand-in for the Sendbird Chat SDK's push registration result (SDK not served).
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
