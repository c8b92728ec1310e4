/*
 * Adapts FileNameRules.isAccepted to FilenameFilter, deciding by the file name alone and ignoring
 * the directory argument.
 */
package common;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String str) {
        return FileNameRules.isAccepted(str);
    }
}
