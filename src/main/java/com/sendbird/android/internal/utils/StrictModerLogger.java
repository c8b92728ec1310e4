/*
 * Receives Android StrictMode thread and VM policy violations and reports each through Logger.e
 * unless its stack trace text contains an allow-list entry. Both callbacks run the same filter:
 * the stack trace is rendered to one string, the allow list is scanned in order, and the first
 * matching entry stops the scan and suppresses the log. No state changes between calls, so the
 * single instance can serve both listener roles at once.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ExceptionsKt;

public final class StrictModerLogger implements StrictMode.OnThreadViolationListener, StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    /**
     * Entries are matched as case-sensitive substrings of the full rendered trace. A class name
     * matches wherever it appears in any frame, and "Untagged socket detected;" matches the
     * violation's message line.
     */
    private static final List<String> allowList = CollectionsKt.listOf(new String[]{"com.android.commands.am.Instrument$TextStatusReporter", "androidx.test.runner.AndroidJUnitRunner", "Untagged socket detected;"});

    private StrictModerLogger() {
    }

    public void onThreadViolation(Violation v) {
        // Violation extends Throwable, so this cast always succeeds and gives access to the stack
        // trace.
        Throwable throwable = (Throwable) v;
        String stackTrace = ExceptionsKt.stackTraceToString(throwable);
        Object obj = null;
        Iterator it = StrictModerLogger.allowList.iterator();
        // Only violations whose stack trace matches no allow-list entry are logged.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String entry = (String) next;
            if (StringsKt.contains((CharSequence) stackTrace, (CharSequence) entry, false)) {
                obj = next;
                break;
            }
        }
        // obj is still null only when the scan found no match. A matched violation is dropped
        // without any log.
        if (obj == null) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }

    public void onVmViolation(Violation v) {
        // Same allow-list filter as onThreadViolation, applied to process-wide violations.
        Throwable throwable = (Throwable) v;
        String stackTrace = ExceptionsKt.stackTraceToString(throwable);
        Object obj = null;
        Iterator it = StrictModerLogger.allowList.iterator();
        // Only violations whose stack trace matches no allow-list entry are logged.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String entry = (String) next;
            if (StringsKt.contains((CharSequence) stackTrace, (CharSequence) entry, false)) {
                obj = next;
                break;
            }
        }
        if (obj == null) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }
}
