// Stand-in for the Sendbird Chat SDK's logout reasons (SDK not served).
package com.sendbird.android.internal.network.connection

enum class LogoutReason { NORMAL, SESSION_TOKEN_REVOKED }
