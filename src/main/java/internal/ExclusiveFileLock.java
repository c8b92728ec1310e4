/*
 * Takes an exclusive lock on a file in the app's files directory, creating the file if needed. It
 * wraps the channel and lock so that close can release both, and open returns null when the lock
 * cannot be obtained.
 */
package internal;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

class ExclusiveFileLock {
    private final FileChannel channel;
    private final FileLock lock;

    private ExclusiveFileLock(final FileChannel channel, final FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    static ExclusiveFileLock open(Context context, String fileName) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            final File file = new File(context.getFilesDir(), fileName);
            final RandomAccessFile raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            // lock() blocks until the whole file can be locked; OverlappingFileLockException means
            // this process already holds an overlapping lock on it.
            lock = channel.lock();
        } catch (IOException | Error | OverlappingFileLockException e) {
            // we could not acquire the lock.
        }

        if (lock == null) {
            // cleanup.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
            return null;
        }
        return new ExclusiveFileLock(channel, lock);
    }

    /**
     * Releases the lock before closing its channel; an IOException from either is dropped.
     */
    void close() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ex) {
            // ignore
        }
    }

}
