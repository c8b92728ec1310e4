package app;

import java.io.File;

/** Where the app's HTTP responses are cached. */
public final class NetworkCache {
    private final File directory;

    public NetworkCache(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
