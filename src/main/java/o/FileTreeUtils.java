/*
 * Walks a directory tree with a visitor, and deletes files and directories depth first.
 */
package o;
import com.facebook.common.file.FileTreeVisitor;

import java.io.File;

public class FileTreeUtils {
    public static void walkTree(File rootDirectory, FileTreeVisitor listener) {
        // The visitor gets the pre call before any entry and the post call after all entries,
        // including nested directories.
        listener.preVisitDirectory(rootDirectory);

        File[] contents = rootDirectory.listFiles();
        // listFiles returns null for a non-directory or on an I/O error; the visitor still gets
        // both the pre and post calls.
        if (contents != null) {
            for (File entry : contents) {
                if (entry.isDirectory()) {
                    walkTree(entry, listener);
                }
                else {
                    listener.visitFile(entry);
                }
            }
        }

        listener.postVisitDirectory(rootDirectory);
    }

    public static boolean deleteChildren(File rootDirectory) {
        boolean success = true;
        File[] contents = rootDirectory.listFiles();

        if (contents != null) {
            for (File entry : contents) {
                // The &= keeps going after a failure so that every child is attempted; the result
                // is false if any deletion failed.
                success &= deleteRecursively(entry);
            }
        }
        return success;
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            // The children's result is ignored here, but a child that fails to delete leaves the
            // directory non-empty, so delete then returns false.
            deleteChildren(file);
        }

        return file.delete();
    }
}
