/*
 * Downloads one URL into a file under a root folder and reports each stage to a DownloadUpdater.
 * The task callbacks route to onStart, downloadFile, onProgress and onComplete; start instead
 * stores the updater and runs downloadFile on the calling thread. downloadFile checks and creates
 * the folders, then writeContent streams the body while publishing percentages. cancelIfIncomplete
 * deletes the file and reports CANCEL unless the percentage reached 100. Nothing reaches an
 * updater while the field is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadFileTask extends DownloadTask implements Downloader {
    private File baseFolder;
    private DownloadUpdater updater;
    private File targetFolder;

    @Override
    public Object doInBackground(Object o) {
        return downloadFile((DownloadRequest) o);
    }

    @Override
    public void onProgressUpdate(Object o) {
        onProgress((String) o);
    }

    @Override
    public void onPreExecute(Object o) {
        onStart((DownloadRequest) o);
    }

    @Override
    public void onPostExecute(Object o) {
        onComplete((DownloadRequest) o);
    }

    public void onStart(DownloadRequest s) {
        Intrinsics.checkNotNullParameter(s, "params");
        super.onPreExecute(s);
        DownloadUpdater updater = this.updater;
        if (updater != null) {
            DownloadUpdater.Defaults.updateWithDefaults(updater, DownloadState.START, null, 2, null);
        }
    }

    /**
     * Any exception inside, whether a bad URL, a failed connection, a path outside the root or an
     * I/O error, becomes an ERROR update carrying its message, and the request is returned anyway.
     * Exceptions from flushing or closing the streams in finally, and a null request, leave the
     * method rethrown unchecked.
     */
    public DownloadRequest downloadFile(DownloadRequest response) {
        try {
            Intrinsics.checkNotNullParameter(response, "request");
            InputStream inputStream = null;
            OutputStream fileOutputStream = null;
            try {
                URL url = new URL(response.getUrl());
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                this.baseFolder = DownloadFiles.getRootFolder(response.getRootPath());
                if (!this.baseFolder.exists()) {
                    // mkdir creates only the last path element. If the root's parent is missing,
                    // the later file open fails and ends in the ERROR branch.
                    this.baseFolder.mkdir();
                }
                this.targetFolder = DownloadFiles.getFolder(response.getFolderName(), response.getRootPath());
                // isWithin compares canonical paths, so a folder name whose ".." segments resolve
                // outside the root fails here, before the target folder is created.
                if (!isWithin(this.baseFolder, this.targetFolder)) {
                    throw new IOException("Download folder is outside of the root folder");
                }
                if (!this.targetFolder.exists()) {
                    this.targetFolder.mkdir();
                }
                // URLConnection reports -1 when the length is unknown, which writeContent treats
                // like any total of 0 or less.
                int contentLength = urlConnection.getContentLength();
                // The body comes from url.openStream(), a connection separate from urlConnection,
                // which here only supplies the length.
                inputStream = new BufferedInputStream(url.openStream(), 8192);
                String newCaret = this.targetFolder.getAbsoluteFile().toString() + "/" + response.getFileName();
                // The file is checked again because a file name containing ".." could escape a
                // folder that passed the first check.
                if (!isWithin(this.targetFolder, new File(newCaret))) {
                    throw new IOException("Download file is outside of the download folder");
                }
                fileOutputStream = new FileOutputStream(newCaret);
                writeContent(contentLength, inputStream, fileOutputStream, response);
            } catch (Exception e) {
                DownloadUpdater updater = this.updater;
                if (updater != null) {
                    updater.update(DownloadState.ERROR, e.getMessage());
                }
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads 1024-byte chunks and publishes the running percentage before writing each chunk. With
     * total 4096 and full reads, it publishes 25, 50, 75 and 100; 100 * read is computed in long
     * arithmetic.
     */
    public final void writeContent(int total, InputStream inputStream, OutputStream fileOutputStream, DownloadRequest response) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        Intrinsics.checkNotNullParameter(fileOutputStream, "output");
        Intrinsics.checkNotNullParameter(response, "request");
        byte[] buffer = new byte[1024];
        long read = 0L;
        int percentage = 0;
        while (true) {
            int count = inputStream.read(buffer);
            // Stops at the end of the stream or once the task is no longer active.
            if (count == -1 || !Intrinsics.areEqual(getActive().get(), Boolean.valueOf(true))) {
                // Without a known length, reaching the end of the stream means the file is complete.
                if (count == -1 && total <= 0) {
                    percentage = 100;
                }
                break;
            }
            read += (long) count;
            // With an unknown length, every chunk reports 0. A stream that ends before total bytes
            // leaves the percentage below 100, so the partial file is then deleted.
            percentage = total > 0 ? (int) (100 * read / total) : 0;
            publishProgress(new StringBuilder().append(percentage).toString());
            fileOutputStream.write(buffer, 0, count);
        }
        cancelIfIncomplete(percentage, response);
    }

    /**
     * Any value other than exactly 100 deletes the file found from the request's folder, name and
     * root, and reports CANCEL.
     */
    public final void cancelIfIncomplete(int total, DownloadRequest solved) {
        Intrinsics.checkNotNullParameter(solved, "request");
        if (total != 100) {
            DownloadFiles.getFile(solved.getFolderName(), solved.getFileName(), solved.getRootPath()).delete();
            DownloadUpdater updater = this.updater;
            if (updater != null) {
                DownloadUpdater.Defaults.updateWithDefaults(updater, DownloadState.CANCEL, null, 2, null);
            }
        }
    }

    public void onProgress(String str) {
        super.onProgressUpdate(str);
        DownloadUpdater updater = this.updater;
        if (updater != null) {
            updater.update(DownloadState.PROGRESS, str);
        }
    }

    /**
     * When the task calls this, COMPLETE is sent whatever the outcome of downloadFile, because the
     * request is returned after errors and cancels as well; stop() follows.
     */
    public void onComplete(DownloadRequest response) {
        super.onPostExecute(response);
        DownloadUpdater updater = this.updater;
        if (updater != null) {
            DownloadUpdater.Defaults.updateWithDefaults(updater, DownloadState.COMPLETE, null, 2, null);
        }
        stop();
    }

    @Override
    public void cancel() {
        stop();
    }

    @Override
    public void start(DownloadRequest downloadRequest, DownloadUpdater downloadUpdater) {
        Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
        Intrinsics.checkNotNullParameter(downloadUpdater, "updater");
        this.updater = downloadUpdater;
        downloadFile(downloadRequest);
    }

    /**
     * Appending the separator stops a sibling with the same prefix from matching. With base
     * /data/root, /data/root/a.bin and /data/root itself pass, while /data/rootx/a.bin fails.
     */
    private static boolean isWithin(File base, File candidate) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = candidate.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
