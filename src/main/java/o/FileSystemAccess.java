/*
 * Wraps File existence, length and construction in instance methods that can be overridden.
 */
package o;

import java.io.File;

class FileSystemAccess {
    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }

    public File newFile(String path) {
        return new File(path);
    }
}
