/*
 * Persists typed key-value preferences in two tables: `prefs`, an MMKV-backed store, and
 * `encryptedPrefs`, a `SharedPrefTable` built with `crypt`. Every write goes to `encryptedPrefs`
 * and, while `isEncryptionEnabled` is set, also to `prefs`. Reads use `prefs` only when the flag
 * is set and `prefs` already holds the key; otherwise they fall back to `encryptedPrefs` and copy
 * any hit into `prefs`. `migrateToMmkv` bulk-copies `encryptedPrefs` into `prefs` once, guarded by
 * a flag stored in `encryptedPrefs`, and reports counts to analytics off the calling thread. User,
 * auth and config accessors are thin wrappers over the same get/put paths.
 */
package common

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.firebase.FirebaseConfig
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserDetails
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable
// The migration report is o/StorageMigrationSuccess (its six values in this order).
import o.StorageMigrationSuccess as MmkvMigrationEvent
import o.MessageInt as MmkvEntryCount
import o.MigrationDuration
import o.MigrationPercentage
import o.TotalKeyCount as SharedPrefEntryCount
import o.TotalStorageKeys as TotalKeys
import o.NameValue as UnMigratedKeys

/**
 * @Params(context) : Context
 * @Params(crypt) : StoreCrypt
 * @Params(isEncryptionEnabled) : isEncryptionEnabled
 * Provides preference to store data that can be accessed across different modules
 */
class AppPreferenceStore(
        private val context: Context,
        private val crypt: StoreCrypt,
        private var isEncryptionEnabled: Boolean,
        private val encryptionKey: String
) : PreferenceStore {
    /**
     * Opened on first access with `encryptionKey`, so nothing touches this store until a read,
     * write or migration needs it.
     */
    val prefs by lazy { MmkvStore.getInstance(context, encryptionKey) }
    /**
     * Also created lazily; migration reads its raw entries and passes each key, and each string
     * value, through `crypt.decrypt` before copying.
     */
    val encryptedPrefs by lazy { SharedPrefTable(context, crypt) }
    private val listener = StoreLogger(this)

    /**
     * Both conditions are required: with the flag off, `prefs` is never read even if it still
     * holds the key.
     */
    private fun shouldUsePrefs(key: String) = isEncryptionEnabled && prefs.contains(key)

    override fun getInt(key: String, defaultValue: Int): Int = getValue(key, defaultValue, ValueType.INT) as Int

    override fun getLong(key: String, defaultValue: Long): Long = getValue(key, defaultValue, ValueType.LONG) as Long

    /**
     * A null default becomes "", so the STRING branch never receives null and `toString()` on the
     * default cannot yield the text "null".
     */
    override fun getString(key: String, defaultValue: String?): String = getValue(key, defaultValue ?: "", ValueType.STRING) as String

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getValue(key, defaultValue, ValueType.BOOLEAN) as Boolean

    /**
     * Chooses the source table per call, so the same key can be answered from `prefs` on one call
     * and `encryptedPrefs` on another if the flag changes in between.
     */
    private fun <T> getValue(key: String, defaultValue: T, valueType: ValueType): T {
        return if (shouldUsePrefs(key)) {
            readFrom(key, defaultValue, valueType)
        } else {
            readEncrypted(key, defaultValue, valueType)
        }
    }

    /**
     * `encryptedPrefs` is written unconditionally so it stays a complete copy; reads still find
     * every value after the flag is turned off.
     */
    private fun <T> putValue(key: String, value: T) {
        if (isEncryptionEnabled) {
            putPlain(key, value)
        }

        putEncrypted(key, value)
    }


    /**
     * Unknown or missing keys return the caller's default through the typed getter.
     */
    private fun <T> readEncrypted(key: String, defaultValue: T, valueType: ValueType): T {
        return when (valueType) {
            ValueType.BOOLEAN -> encryptedPrefs.getBoolean(key, defaultValue as Boolean) as T
            ValueType.INT -> encryptedPrefs.getInt(key, defaultValue as Int) as T
            ValueType.FLOAT -> encryptedPrefs.getFloat(key, defaultValue as Float) as T
            ValueType.STRING -> encryptedPrefs.getString(key, defaultValue.toString()) as T
            // The LONG branch accepts an Int default by widening it; for example, default 5
            // becomes 5L. Any other default type is returned unchanged without reading the table.
            ValueType.LONG -> {
                when (defaultValue) {
                    is Long -> encryptedPrefs.getLong(key, defaultValue as Long) as T
                    is Int -> encryptedPrefs.getLong(key, defaultValue.toLong()) as T
                    else -> defaultValue
                }
            }
        }.also {
            // Write-through: once a key is found here it is copied into `prefs`, so the next
            // `getValue` takes the `prefs` path. Defaults for absent keys are not copied, which
            // keeps `prefs` free of placeholder values.
            if (isEncryptionEnabled && encryptedPrefs.contains(key)) {
                putPlain(key, it)
            }
        }
    }

    /**
     * Mirrors `readEncrypted` but passes `valueType` through to the `prefs` getters and performs
     * no write-back.
     */
    private fun <T> readFrom(key: String, defaultValue: T, valueType: ValueType): T {
        return when (valueType) {
            ValueType.BOOLEAN -> prefs.getBoolean(key, defaultValue as Boolean, valueType) as T
            ValueType.INT -> prefs.getInt(key, defaultValue as Int, valueType) as T
            ValueType.FLOAT -> prefs.getFloat(key, defaultValue as Float, valueType) as T
            ValueType.STRING -> prefs.getString(key, defaultValue.toString(), valueType) as T
            ValueType.LONG -> {
                when (defaultValue) {
                    is Long -> prefs.getLong(key, defaultValue as Long, valueType) as T
                    is Int -> prefs.getLong(key, defaultValue.toLong(), valueType) as T
                    else -> defaultValue
                }
            }
        }
    }

    /**
     * Values of any type outside these five match no branch and are not stored.
     */
    private fun <T> putPlain(key: String, value: T) {
        when (value) {
            is Boolean -> prefs.putBoolean(key, value)
            is Int -> prefs.putInt(key, value)
            is Float -> prefs.putFloat(key, value)
            is String -> prefs.putString(key, value)
            is Long -> prefs.putLong(key, value)
        }
    }

    private fun <T> putEncrypted(key: String, value: T) {
        when (value) {
            is Boolean -> encryptedPrefs.putBoolean(key, value)
            is Int -> encryptedPrefs.putInt(key, value)
            is Float -> encryptedPrefs.putFloat(key, value)
            is String -> encryptedPrefs.putString(key, value)
            is Long -> encryptedPrefs.putLong(key, value)
        }
    }

    override fun put(key: String, value: Int) {
        putValue(key, value)
    }

    override fun putLong(key: String, value: Long) {
        putValue(key, value)
    }

    /**
     * A null value is ignored, so the previously stored string is kept rather than removed.
     */
    override fun put(key: String, value: String?) {
        value?.let { putValue(key, it) }
    }

    override fun put(key: String, value: Boolean) {
        putValue(key, value)
    }


    /**
     * Clearing `encryptedPrefs` also erases the migration flag, so a later `migrateToMmkv` with
     * encryption enabled runs the copy again.
     */
    override fun clearAll() {
        if (isEncryptionEnabled) {
            prefs.clear()
        }

        encryptedPrefs.clear()
    }

    override fun remove(key: String) {
        if (isEncryptionEnabled) {
            prefs.remove(key)
        }

        encryptedPrefs.remove(key)
    }

    /**
     * With the flag off this returns an empty array, not the keys held in `encryptedPrefs`.
     */
    override fun getAllKeys(): Array<String>? {
        return if (isEncryptionEnabled) {
            prefs.getAllKeys()
        } else {
            emptyArray()
        }
    }

    /**
     * Unlike `getValue`, the flag alone picks the table here, so a key present only in
     * `encryptedPrefs` reports false while the flag is on.
     */
    override fun contains(key: String): Boolean {
        return if (isEncryptionEnabled) {
            prefs.contains(key)
        } else {
            encryptedPrefs.contains(key)
        }
    }

    // Copies the shared preference table into MMKV once and reports the outcome.
    override fun migrateToMmkv() {
        // Resetting the flag while disabled means that enabling encryption later and calling this
        // again triggers a fresh copy.
        if (!isEncryptionEnabled) {
            setMigrated(false)
        }

        if (isEncryptionEnabled && !hasMigrated()) {
            try {
                val startTime = System.currentTimeMillis()
                val unEncryptedValues = mutableSetOf<String>()
                val failedKeys = mutableSetOf<String>()
                // Any existing `prefs` contents are wiped first, so values from an earlier or
                // partial copy do not survive alongside the new ones.
                val existingPrefsKeys = prefs.getAllKeys()
                if (existingPrefsKeys?.isNotEmpty() == true) {
                    prefs.clear()
                }
                val mmkvEntries = encryptedPrefs.entries
                StoreLogger.debug("D11Storage.SharedPrefTable: ${mmkvEntries.keys}")
                // Each decrypted key is added to `failedKeys` before its type is checked. The set
                // therefore lists every key attempted and is reported as the total-keys field.
                encryptedPrefs.entries.forEach { (k, v) ->
                    failedKeys.add(crypt.decrypt(k))
                    when (v) {
                        is Boolean -> prefs.putBoolean(crypt.decrypt(k), v)
                        is Int -> prefs.putInt(crypt.decrypt(k), v)
                        is Float -> prefs.putFloat(crypt.decrypt(k), v)
                        is Long -> prefs.putLong(crypt.decrypt(k), v)
                        is String -> prefs.putString(crypt.decrypt(k), crypt.decrypt(v))
                        else -> {
                            // Entries of any other type are not copied. Their keys are collected
                            // for the report and the raw entry is logged.
                            unEncryptedValues.add(crypt.decrypt(k))
                            CrashLogger.log("SharedPrefTable found object of unknown type" + " key $k" + " value $v")
                        }
                    }
                }
                // The flag is set only after the loop completes, so an exception during the copy
                // leaves it false and the next call retries.
                setMigrated(true)
                val sharedPrefEntryCount = encryptedPrefs.entries.size
                val mmkvEntryCount = prefs.getAllKeys()?.size ?: 0
                // Integer division truncates; for example, 49 keys in `prefs` out of 50 entries
                // gives 4900 / 50 = 98, and 2 of 3 gives 66.
                val successfullyMigratedPercentage = mmkvEntryCount * 100 / sharedPrefEntryCount
                // The duration is wall-clock milliseconds, sent as a string.
                val endTime = System.currentTimeMillis()
                migrationReport(
                        sharedPrefEntryCount,
                        mmkvEntryCount,
                        successfullyMigratedPercentage,
                        failedKeys,
                        unEncryptedValues,
                        (endTime - startTime).toString()
                )
            } catch (e: Exception) {
                // When the exception carries no message, `toString()` on null sends the text
                // "null".
                trackMigrationError(e.message.toString())
                CrashLogger.recordException(e)
            }
        }
    }

    override fun setEncryptionEnabled(isEncryptionEnabled: Boolean) {
        this.isEncryptionEnabled = isEncryptionEnabled
    }

    /**
     * The flag lives in `encryptedPrefs`, so the `prefs.clear()` inside migration cannot erase it,
     * but `clearAll` does.
     */
    private fun hasMigrated(): Boolean {
        return encryptedPrefs.getBoolean("has_migrated_to_greenfield_mmkv", false)
    }

    private fun setMigrated(value: Boolean) {
        encryptedPrefs.putBoolean("has_migrated_to_greenfield_mmkv", value)
    }

    private fun migrationReport(
            sharedPrefEntryCount: Int,
            mmkvEntryCount: Int?,
            migrationPercentage: Int,
            totalKeys: Set<String>,
            unMigratedKeys: Set<String>,
            migrationDuration: String
    ) {
        // Tracking runs on `AsyncExecutor`, so the caller returns before the event is sent. The
        // two key sets are sent as their `toString()` forms, and a null `prefs` count becomes 0.
        AsyncExecutor.execute {
            AnalyticsProvider.getInstance().getEventTracker().trackEvent(
                    MmkvMigrationEvent(
                            MmkvEntryCount(mmkvEntryCount ?: 0),
                            MigrationDuration(migrationDuration),
                            MigrationPercentage(migrationPercentage.toDouble()),
                            SharedPrefEntryCount(sharedPrefEntryCount),
                            TotalKeys(totalKeys.toString()),
                            UnMigratedKeys(unMigratedKeys.toString()),
                    ),
                    EventTracker.IN_HOUSE
            )
        }
    }

    // Tracks a failed migration together with its error message.
    private fun trackMigrationError(output: String) {
        AsyncExecutor.execute {
            AnalyticsProvider.getInstance().getEventTracker().trackEvent(
                    MmkvMigrationFailedEvent(ErrorMessage(output)),
                    EventTracker.IN_HOUSE
            )
        }
    }


    /**
     * The five preserved values are read before `clearAll` because it empties both tables. They
     * are then written back along with a zeroed `CLEARED_COUNTER` and the current
     * `crypt.isEnabled()` result.
     */
    override fun clearUserData() {
        // we clean all the values stored, keeping a few of them.
        val currentScreenToDeeplink = this.getString(PreferenceKeys.CURRENT_SCREEN_TO_DEEPLINK)
        val appLanguage = this.getString("app_language")
        val fcmToken = this.getString("fcm_token")
        val gameConfig = this.getString("game_config_new")
        val phoneNumber = this.getString("unifiedCachedPhoneNumber")

        this.clearAll()
        this.put(PreferenceKeys.CURRENT_SCREEN_TO_DEEPLINK, currentScreenToDeeplink)
        this.put("app_language", appLanguage)
        this.put("fcm_token", fcmToken)
        this.put("unifiedCachedPhoneNumber", phoneNumber)
        this.put("game_config_new", gameConfig)
        this.put(PreferenceKeys.CLEARED_COUNTER, 0)
        this.put("is_encrypted", crypt.isEnabled())
    }

    override fun <M : Serializable> getObject(
            key: String,
            classOfModelObject: Class<M>
    ): M? {
        // A missing key yields "", which is handed to the converter like any other string; any
        // exception it throws is logged and turned into null.
        val collectionString = getString(key, "")

        return try {
            JsonProvider.getInstance().getConverter()
                    .fromJson(
                            collectionString,
                            classOfModelObject
                    )
        } catch (e: Exception) {
            StoreLogger.error("Cannot convert string obtained from prefs into" + " collection of type ${classOfModelObject.name}", e)
            null
        }
    }

    override fun getUserId(): Int = this.getInt("user_id")

    override fun getEmailId(): String = this.getString("email_id")

    override fun getUserFullName(): String = this.getString("user_full_name")

    override fun getAccessToken(): String = this.getString("access_token")

    override fun getTeamName(): String = this.getString("team_name")

    override fun getRefreshToken(): String = this.getString("refresh_token")

    override fun putObject(key: String, modelObject: Serializable) {
        // Objects are stored as JSON strings, so `getObject` on the same key must pass a class the
        // converter can rebuild from that JSON.
        this.put(key, JsonProvider.getInstance().getConverter().toJson(modelObject))
    }

    /**
     * Nullable fields are skipped when null, so their previous stored values remain. `user_id`,
     * `shouldShowOnboarding`, `user_state_id` and the Firebase config are always written.
     */
    override fun saveAuthResponse(authResponse: AuthResponse) {
        this.put(key = "user_id", value = authResponse.userId)
        authResponse.email?.let { this.put(key = "email_id", value = it) }
        authResponse.teamName?.let { this.put(key = "team_name", value = it) }
        authResponse.accessToken?.let { this.put(key = "access_token", value = it) }
        authResponse.refreshToken?.let { this.put(key = "refresh_token", value = it) }
        this.put(key = "shouldShowOnboarding", value = authResponse.isShouldShowOnboarding)
        authResponse.stateName?.let { this.put(key = "user_state_name", value = it) }
        this.put(key = "user_state_id", value = authResponse.stateId)
        val registeredUserDetails: RegisteredUserDetails? = authResponse.userDetails
        if (registeredUserDetails != null && registeredUserDetails.userInfo != null) {
            this.put(key = "is_mobile_number_phone_verified", value = registeredUserDetails.userInfo.isMobileVerified)
        }
        val firebaseConfig: FirebaseConfig = authResponse.firebaseConfig
        this.putObject(key = "firebase_config_new", modelObject = firebaseConfig)
        if (registeredUserDetails != null) {
            // User info is saved only when `verifiedStatus` is non-null. In that case `team_name`
            // from user info overwrites the one written above from `authResponse.teamName`, unless
            // user info's team name is null.
            if (registeredUserDetails.verifiedStatus != null) {
                this.put(key = "verified_status", value = registeredUserDetails.verifiedStatus)
                registeredUserDetails.userInfo?.let { this.saveUserInfo(it) }
            }
        }
    }

    private fun saveUserInfo(userInfo: RegisteredUserInfo) {
        // Each of these goes through `put(String?)`, so a null field leaves the existing value in
        // place.
        this.put(key = "referral_code", value = userInfo.shortRefCode)
        this.put(key = "mobile", value = userInfo.mobileNum)
        this.put(key = "user_full_name", value = userInfo.userFullName)
        this.put(key = "segment", value = userInfo.userSegment)
        this.put(key = "utm_source", value = userInfo.utmSource)
        this.put(key = "utm_ref", value = userInfo.utmRef)
        this.put(key = "team_name", value = userInfo.teamName)
    }

    override fun setUtmTerm(value: String) = this.put("utm_term", value)

    override fun setStatusEnabled(status: Boolean) = this.put(PreferenceKeys.STATUS_ENABLED, status)

    /**
     * Defaults to true when the key has never been written.
     */
    override fun isStatusEnabled(): Boolean = this.getBoolean(PreferenceKeys.STATUS_ENABLED, true)

    override fun setClientConfigData(clientConfigData: String) = this.put(PreferenceKeys.CLIENT_CONFIG_DATA, clientConfigData)

    override fun getClientConfigData(): String = this.getString(PreferenceKeys.CLIENT_CONFIG_DATA, "")

    override fun setDefaultSiteId(siteId: String) = this.put(PreferenceKeys.DEFAULT_SITE_ID, siteId)

    override fun setSiteId(siteId: String) = this.put(PreferenceKeys.SITE_ID, siteId)

    override fun getSiteId(): String = this.getString(PreferenceKeys.SITE_ID)

    override fun markInstallSourceChanged() = this.put("isInstallSourceChanged", true)

    override fun setFirebaseTokenSent(firebaseToken: Boolean) = this.put("firebase_token_sent", firebaseToken)

    override fun isFirebaseTokenSent(): Boolean = this.getBoolean("firebase_token_sent", false)

    override fun getExperimentToken(): String = this.getString("experiment-token")

    override fun setExperimentToken(token: String) = this.put("experiment-token", token)

    override fun getAdvertiserId(): String = this.getString("advertiser_id")

    override fun setAdvertiserId(advertiserId: String) = this.put("advertiser_id", advertiserId)

    override fun setFcmToken(fcmToken: String) = this.put("fcm_token", fcmToken)

    override fun setFirstLaunch(isFirstLaunch: Boolean) = this.put("first_launch", isFirstLaunch)

    override fun isFirstLaunch(): Boolean = this.getBoolean("first_launch", false)

    override fun setUserLanguage(language: String) = this.put("user_language", language)

    override fun getAppLanguage(): String = this.getString("app_language")

    override fun getUserLanguage(): String = this.getString("user_language")

    override fun isLanguageChanged(): Boolean = this.getBoolean("lang_changed")

    override fun clearGeoLocationData() {
        // Stores an empty string rather than removing the key, so `contains` still reports the key
        // afterwards.
        this.put("geo_location_data", "")
    }
}
