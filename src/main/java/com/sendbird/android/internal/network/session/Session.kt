/*
 * Holds one user's current session key and the services it covers, and saves each accepted key
 * through SessionKeyPrefs. A session starts from whatever key loadFromCache decrypts for the user.
 * After that, setSessionKey replaces the key under the object's lock, unless the key already held
 * has the larger summed service weight.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs
) {

    internal val sessionKey: String?
        get() = sessionKeyInfo?.sessionKey

    internal fun getServices(): List<Service> {
        return sessionKeyInfo?.services ?: emptyList()
    }

    /**
     * True only when Feed is the first listed service; a missing key, an empty list, or Feed in a
     * later position all give false.
     */
    internal val isFeedSession: Boolean
        get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        synchronized(this) {
            Logger.d(
                ">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}"
            )

            // Keep the current key when its services outweigh the new ones.
            this.sessionKeyInfo?.let { prev ->
                val prevPriority = prev.services.sumOf { it.weight }
                val newPriority = sessionKeyInfo.services.sumOf { it.weight }
                // Ties go to the new key: if both sums are 3, this is false and the new key
                // replaces the old one.
                if (prevPriority > newPriority) {
                    Logger.d("Current service priority is higher than new one. Skip setting session key.")
                    return false
                }
            }

            this.sessionKeyInfo = sessionKeyInfo
            // Only keys that pass the weight check reach storage, under the same userId the
            // session was built with.
            sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
            return true
        }
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            // With nothing cached for this user, the session starts with a null key and no
            // services.
            return Session(
                userId,
                sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(userId)
                    ?.let { SessionKeyInfo(it.sessionKey, it.services) },
                sessionKeyPrefs
            )
        }
    }
}
