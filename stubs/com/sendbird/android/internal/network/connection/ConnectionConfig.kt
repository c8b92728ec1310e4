// Stand-in for the Sendbird Chat SDK's connection settings from the login answer (SDK not served):
// the tree's LoginInfo builds one; nothing reads a setting from it here.
package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject

class ConnectionConfig(val json: JsonObject)
