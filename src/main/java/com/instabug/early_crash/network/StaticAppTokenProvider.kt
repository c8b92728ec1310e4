package com.instabug.early_crash.network

import com.instabug.library.networkv2.request.AppTokenProvider

/** Hands the request the one app token it was resolved with. */
class StaticAppTokenProvider(private val token: String) : AppTokenProvider {
    override fun getAppToken(): String = token
}
