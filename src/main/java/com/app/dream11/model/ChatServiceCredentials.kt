package com.app.dream11.model

/** A chat-service login: the chat user id and its access token. */
class ChatServiceCredentials(private val userId: String, private val accessToken: String) {
    fun getUserId(): String = userId
    fun getAccessToken(): String = accessToken
}
