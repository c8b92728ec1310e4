package o;

import java.io.File;

public interface FileStore {

    /**
     * One abstract method, so a lambda can serve as a Filter.
     */
    interface Filter {
        boolean accept(File file);
    }

    interface Factory {
        FileStore create();
    }

    void clear();

    File file(newSessionInternal session);

    void list(newSessionInternal session, Filter filter);
}
