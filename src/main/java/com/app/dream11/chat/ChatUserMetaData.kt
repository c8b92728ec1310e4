package com.app.dream11.chat

import com.sendbird.android.user.User

/** The app keeps a user's profile metadata encrypted in one Sendbird metadata entry. */
fun User.getUserMetaData(): String = metaData["metaData"] ?: ""
