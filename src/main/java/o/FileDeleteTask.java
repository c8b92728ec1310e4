/*
 * Deletes a file off the UI thread: doInBackground calls deleteFile, which does nothing for a null
 * path or missing file and ignores whether deletion succeeded; the task result is always null.
 */
package o;

import android.os.AsyncTask;

import java.io.File;

public class FileDeleteTask extends AsyncTask {

    public final String filePath;

    public FileDeleteTask(final String filePath) {
        this.filePath = filePath;
    }

    public Void deleteFile() {
        if (this.filePath != null) {
            final File file = new File(this.filePath);
            if (file.exists()) {
                file.delete();
            }

        }
        return null;
    }

    @Override
    public Object doInBackground(final Object[] params) {
        return this.deleteFile();
    }
}
