/*
 * Maps a follow-links flag to the option values that java.nio.file calls expect. Following needs
 * no LinkOption but does need the FOLLOW_LINKS visit option, while not following needs
 * NOFOLLOW_LINKS and no visit options. The returned arrays are shared constants, so callers must
 * not modify them.
 */
package o;

import kotlin.collections.SetsKt;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;

public final class FileOptions {
    public static final FileOptions INSTANCE = new FileOptions();
    private static final LinkOption[] NOFOLLOW = {LinkOption.NOFOLLOW_LINKS};
    private static final LinkOption[] EMPTY_LINK_OPTIONS = new LinkOption[0];
    private static final Set<FileVisitOption> EMPTY_VISIT_OPTIONS = SetsKt.emptySet();
    private static final Set<FileVisitOption> FOLLOW_VISIT_OPTIONS = SetsKt.setOf(FileVisitOption.FOLLOW_LINKS);

    private FileOptions() {
    }

    public static LinkOption[] linkOptions(boolean follow) {
        return follow ? EMPTY_LINK_OPTIONS : NOFOLLOW;
    }

    public static Set<FileVisitOption> visitOptions(boolean follow) {
        return follow ? FOLLOW_VISIT_OPTIONS : EMPTY_VISIT_OPTIONS;
    }
}
