// Stand-in for the Sendbird Chat SDK's time-amount type (SDK not served): what the tree's
// Milliseconds and Seconds copies implement.
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

interface Time {
    val timeUnit: TimeUnit
    val value: Long
}
