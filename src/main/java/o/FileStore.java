/*
 * Interface mapping Glide Key sessions to Files, with a File Filter for list and a Factory that
 * creates stores.
 */
package o;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileStore {

    interface Filter {
        boolean accept(File file);
    }

    interface Factory {
        FileStore create();
    }

    void clear();

    File file(Key session);

    void list(Key session, Filter filter);
}
