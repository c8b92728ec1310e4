/*
 * Decides whether a new SendbirdChatMain must be built: always when none exists, otherwise only
 * when the existing instance reports that these init params require replacing it.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainKt {
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}
