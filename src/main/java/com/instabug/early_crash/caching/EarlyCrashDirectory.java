/*
 * Locates the folder that holds early crash files. The factory pulls a Context and a root
 * directory from two supplied functions and wraps the root as the parent of an early_crashes
 * directory, and getFile maps a crash id to a text file inside it.
 */
package com.instabug.early_crash.caching;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.DirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class EarlyCrashDirectory extends Directory {

    public static final class EarlyCrashDirectoryFactory implements DirectoryFactory{

        private final @NotNull Function0 contextGetter;
        private final @NotNull Function1 rootDirGetter;

        public EarlyCrashDirectoryFactory(@NotNull Function0 contextGetter, @NotNull Function1 rootDirGetter) {
            this.contextGetter = contextGetter;
            this.rootDirGetter = rootDirGetter;
        }

        /**
         * Returns null when the context, the root file or its Directory conversion is null, so
         * callers must handle a missing directory.
         */
        public EarlyCrashDirectory create() {
            Context context = (Context) this.contextGetter.invoke();
            if (context != null) {
                File file = (File) this.rootDirGetter.invoke(context);
                if (file != null) {
                    Directory directory = FileExtKt.toDirectory(file);
                    if (directory != null) {
                        return new EarlyCrashDirectory(directory);
                    }
                }

            }
            return null;
        }

        @Override
        public Directory invoke() {
            return create();
        }
    }

    /**
     * For id "abc" this gives early_crashes/abc.txt under the parent; the file itself is not
     * created here.
     */
    public final File getFile(@NotNull String id) {
        return new File( this,id + ".txt");
    }


    public EarlyCrashDirectory(@NotNull Directory parent) {
        super(parent, "early_crashes");
    }
}
