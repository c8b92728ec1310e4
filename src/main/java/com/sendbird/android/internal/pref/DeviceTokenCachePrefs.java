/*
 * Keeps push device tokens in their own private SharedPreferences file. Tokens are stored as one
 * string set per PushTokenType, keyed by that type's getValue(), alongside a timestamp of the last
 * token deletion. Unlike the singleton stores, each instance opens the file in its constructor and
 * is ready at once. The writing methods hold the instance monitor so that read-modify-write
 * updates made through this object do not interleave; the readers take no lock.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.sendbird.android.push.PushTokenType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class DeviceTokenCachePrefs {

    private final SharedPreferences preferences;

    public DeviceTokenCachePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…HE, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    /**
     * Returns 0 when no deletion time has been stored.
     */
    public final long getDeviceTokenLastDeletedAt$sendbird_release() {
        return this.preferences.getLong("device_token_last_deleted_at", 0L);
    }

    public final void setDeviceTokenLastDeletedAt$sendbird_release(long value) {
        this.preferences.edit().putLong("device_token_last_deleted_at", value).apply();
    }

    /**
     * Sums the set sizes over all token types, so a token stored under two types counts twice; for
     * example, {a,b} under one type and {a} under another gives 3.
     */
    public final int getDeviceTokenCount$sendbird_release() {
        int i = 0;
        for (PushTokenType type : PushTokenType.values()) {
            i += getDeviceTokens$sendbird_release(type).size();
        }
        return i;
    }

    public final Set<String> getDeviceTokens$sendbird_release(PushTokenType pushTokenType) {
        Set set;
        Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
        // A missing key yields the empty default set.
        Set<String> stringSet = this.preferences.getStringSet(pushTokenType.getValue(), new LinkedHashSet<>());
        // The set from getStringSet is copied into a new Kotlin set, so later changes to the
        // returned set do not reach the instance held by SharedPreferences.
        if (stringSet == null || (set = CollectionsKt.toSet((Iterable) stringSet)) == null) {
            set = SetsKt.emptySet();
        }
        return set;
    }

    public final void appendDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
            Intrinsics.checkNotNullParameter(tokens, "tokens");
            // Writes the union of the stored and new tokens, so duplicates collapse: stored {a,b}
            // plus [b,c] saves {a,b,c}.
            this.preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.plus(getDeviceTokens$sendbird_release(pushTokenType), (Iterable) tokens)).apply();
        }
    }

    public final void removeDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
            Intrinsics.checkNotNullParameter(tokens, "tokens");
            // Writes the stored set minus the given tokens, and tokens that are not stored are
            // ignored; for example, {a,b} minus [b,x] saves {a}.
            this.preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.minus(getDeviceTokens$sendbird_release(pushTokenType), (Iterable) CollectionsKt.toSet((Iterable) tokens))).apply();
        }
    }

    /**
     * Removes only the token-set keys and keeps the last-deleted timestamp, whereas clearAll wipes
     * the whole file.
     */
    public final void removeAllDeviceTokens$sendbird_release() {
        synchronized (this) {
            Editor edit = this.preferences.edit();
            for (PushTokenType key : PushTokenType.values()) {
                edit.remove(key.getValue());
            }
            edit.apply();
        }
    }

    public final void clearAll$sendbird_release() {
        synchronized (this) {
            this.preferences.edit().clear().apply();
        }
    }
}
