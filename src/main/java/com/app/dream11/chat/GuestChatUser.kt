package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

/** The user shown when no chat user could be loaded: no id, no profile, never the current user. */
class GuestChatUser : IChatUser {
    override fun getUserId(): String = ""
    override fun getTeamName(): String = ""
    override fun getFirstName(): String? = null
    override fun getProfilePicUrl(): String? = null
    override fun getEncryptedProfilePic(): String? = null
    override fun getEncryptedMetaData(): String? = null
    override fun isCurrentUser(): Boolean = false
}
