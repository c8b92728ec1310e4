/*
 * Models the "sr-monitoring" folder beneath a parent directory, whose subfolders are one
 * SessionDirectory per session, and separates the current session's folder from older ones. a()
 * returns the current session's folder, or null when no current name was given. b() lists every
 * other subfolder. DirectoryProvider builds this structure on demand from a context getter and a
 * root-folder getter. setCurrentSpanId must be called before invoke for the new directory to know
 * which session is current.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.y;
import com.instabug.library.internal.filestore.z;
import com.instabug.library.util.extenstions.FileExtKt;
import com.instabug.library.util.extenstions.d;
import com.instabug.library.util.extenstions.f;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SessionAnalyticsDirectory extends y {
    /**
     * May be null; then no folder counts as current, so b() treats every subfolder as old.
     */
    private final String currentSessionDirName;

    public SessionAnalyticsDirectory(String currentSessionDirName, Directory parent) {
        super(parent, "sr-monitoring");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.currentSessionDirName = currentSessionDirName;
    }

    @Override
    public Directory a() {
        return getCurrentSessionDirectory();
    }

    /**
     * Lists all session directories except the current one.
     */
    @Override
    public List b() {
        Object result;
        try {
            // Only directories whose name differs from the current one pass; with current name
            // "abc" and entries abc/, def/ and a plain file x.txt, just def is kept.
            File[] files = listFiles(file -> isOldSessionDirectory(this, file));
            Collection collection;
            if (files != null) {
                collection = new ArrayList<>(files.length);
                for (File sessionDir : files) {
                    String name = sessionDir.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    collection.add(new SessionDirectory(name, this));
                }
            } else {
                collection = null;
            }
            // A null listing, which File.listFiles returns when the folder is missing or
            // unreadable, becomes an empty list.
            result = collection == null ? CollectionsKt.emptyList() : collection;
        } catch (Throwable e) {
            // Any throwable during listing is captured as a failure value here instead of being
            // thrown from b().
            result = ResultKt.createFailure(e);
        }
        return (List) d.a(result, CollectionsKt.emptyList(),
                f.c("[Monitoring] Error retrieving monitoring old spans directories"),
                false, "IBG-SR");
    }

    public final SessionDirectory getCurrentSessionDirectory() {
        String str = this.currentSessionDirName;
        // Each call creates a new SessionDirectory object for the same name rather than caching
        // one.
        if (str != null) {
            return new SessionDirectory(str, this);
        }
        return null;
    }

    private static final boolean isOldSessionDirectory(SessionAnalyticsDirectory sessionAnalyticsDirectory, File file) {
        Intrinsics.checkNotNullParameter(sessionAnalyticsDirectory, "$this_runCatching");
        return file.isDirectory() && !Intrinsics.areEqual((Object) file.getName(), (Object) sessionAnalyticsDirectory.currentSessionDirName);
    }

    public static final class DirectoryProvider implements z {
        private final Function0 contextGetter;
        private String currentSpanId;
        private final Function1 rootDirGetter;

        public DirectoryProvider(Function0 ctxGetter, Function1 rootDirGetter) {
            Intrinsics.checkNotNullParameter(ctxGetter, "ctxGetter");
            Intrinsics.checkNotNullParameter(rootDirGetter, "rootDirGetter");
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        /**
         * Returns null at the first missing piece: no context, no root folder, or a root that
         * cannot become a Directory. The current span id is read at this moment and stored in the
         * new directory's final field, so later setCurrentSpanId calls do not affect directories
         * already created.
         */
        public SessionAnalyticsDirectory createDirectory() {
            SessionAnalyticsDirectory sessionAnalyticsDirectory = null;
            Context context = (Context) this.contextGetter.invoke();
            if (context != null) {
                File rootDir = (File) this.rootDirGetter.invoke(context);
                if (rootDir != null) {
                    Directory directory = FileExtKt.toDirectory(rootDir);
                    if (directory != null) {
                        sessionAnalyticsDirectory = new SessionAnalyticsDirectory(this.currentSpanId, directory);
                    }
                }
            }
            return sessionAnalyticsDirectory;
        }

        @Override
        public Directory invoke() {
            return createDirectory();
        }

        @Override
        public void setCurrentSpanId(String sessionId) {
            this.currentSpanId = sessionId;
        }
    }
}
