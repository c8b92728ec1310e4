package common

import io.reactivex.Observable

/** The user session the experiments fetch waits for, and the storage experiments are kept in. */
interface SessionProvider {
    fun getSessionKey(): Observable<String>

    fun getHolder(): StorageHolder

    fun interface StorageHolder {
        fun getStorage(): SettingsStore?
    }
}
