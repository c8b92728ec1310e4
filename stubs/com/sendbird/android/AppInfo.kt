// Stand-in for the Sendbird Chat SDK's application settings from the login answer (SDK not
// served): the tree's LoginInfo builds one; nothing reads a setting from it here.
package com.sendbird.android

import com.google.gson.JsonObject

class AppInfo(val json: JsonObject)
