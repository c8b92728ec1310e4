// Stand-in for the Sendbird Chat SDK's command base type (SDK not served).
package com.sendbird.android.internal.network.commands

interface Command
