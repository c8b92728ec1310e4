package o;

import android.os.AsyncTask;

import java.io.File;

/** Deletes a file off the main thread (the page shot SdkRequests.uploadImage sent or gave up on). */
public class DeleteFileTask extends AsyncTask<Void, Void, Void> {
    public final String path;

    public DeleteFileTask(String path) {
        this.path = path;
    }

    @Override
    protected Void doInBackground(Void... none) {
        new File(path).delete();
        return null;
    }
}
