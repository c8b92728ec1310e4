/*
 * Builds a download request for each download call and hands it, with a state listener, to a
 * download engine. When the caller gives no listener, an internal one routes engine events: START
 * starts the notifier with a cancel callback, PROGRESS updates it, CANCEL and ERROR stop the
 * notifier and then cancel the engine, and COMPLETE stops the notifier and reports the file name,
 * folder and type. currentRequest is the state shared between download and that internal listener.
 * Companion.create wires in a DownloadNotifier and a DefaultDownloadEngine.
 */
package o;

import android.content.Context;

import com.garmeza.feature.downloader.DownloadState;
import com.garmeza.feature.downloader.FileType;

public final class DownloadManager implements DownloadEngine, Downloader {
    private final Context context;
    private final DownloadNotifier notifier;
    private final DownloadEngine engine;
    /**
     * Set by download and set again by its wrapper listener before each event, so events from an
     * earlier download still see their own request.
     */
    private DownloadRequest currentRequest;
    private final DownloadListener downloadListener;
    /**
     * Handed to the notifier on START; onCancel does the same two steps, in the same order, as the
     * CANCEL and ERROR branch.
     */
    private final CancelCallback cancelCallback;
    public static final Companion FACTORY = new Companion((byte) 0);

    public DownloadManager(Context context, DownloadNotifier notifier, DownloadEngine engine) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(notifier, "progress");
        Preconditions.checkNotNull(engine, "api");
        this.context = context;
        this.notifier = notifier;
        this.engine = engine;
        // Used only when download gets no listener. Every branch reads currentRequest at event
        // time, which download's wrapper sets to that download's own request before each event.
        this.downloadListener = new DownloadListener() {
            @Override
            public void onStateChanged(DownloadState state, String progress) {
                Preconditions.checkNotNull(state, "state");
                switch (state) {
                    case START: {
                        DownloadRequest request = currentRequest;
                        if (request == null) {
                            Preconditions.missing("request");
                        }
                        start(request, cancelCallback);
                        return;
                    }
                    case CANCEL:
                    case ERROR:
                        stopNotifying();
                        cancel();
                        return;
                    case COMPLETE: {
                        stopNotifying();
                        Context context2 = context;
                        DownloadRequest fileNameRequest = currentRequest;
                        if (fileNameRequest == null) {
                            Preconditions.missing("request");
                        }
                        String fileName = fileNameRequest.getFileName();
                        DownloadRequest folderNameRequest = currentRequest;
                        if (folderNameRequest == null) {
                            Preconditions.missing("request");
                        }
                        String folderName = folderNameRequest.getFolderName();
                        DownloadRequest fileTypeRequest = currentRequest;
                        if (fileTypeRequest == null) {
                            Preconditions.missing("request");
                        }
                        DownloadCompletion.notifyCompleted(context2, fileName, folderName, fileTypeRequest.getFileType());
                        return;
                    }
                    case PROGRESS:
                        // String.valueOf turns a null progress into the text "null", so update's
                        // null check does not reject it.
                        update(String.valueOf(progress));
                        return;
                    default:
                        return;
                }
            }
        };
        // Alias used inside the anonymous callback; calls through it reach this same instance.
        final DownloadManager downloadManager = this;
        this.cancelCallback = new CancelCallback() {
            @Override
            public void onCancel() {
                downloadManager.stopNotifying();
                downloadManager.cancel();
            }
        };
    }

    @Override
    public void download(String url, String folderName, String fileName, FileType fileType, String downloadNotificationTitle, DownloadListener listener, boolean isAuthenticated) {
        Preconditions.checkNotNull(url, "url");
        Preconditions.checkNotNull(folderName, "folderName");
        Preconditions.checkNotNull(fileName, "filename");
        Preconditions.checkNotNull(fileType, "fileType");
        DownloadRequest request = new DownloadRequest(this.context, url, folderName, fileName, fileType, isAuthenticated, downloadNotificationTitle);
        // Set before enqueue, so an event the engine fires during enqueue already finds this
        // request.
        this.currentRequest = request;
        // A caller's listener gets events directly, so none of the notifier handling in
        // downloadListener runs for that download.
        if (listener != null) {
            enqueue(request, listener);
        } else {
            enqueue(request, new DownloadListener() {
                @Override
                public void onStateChanged(DownloadState state, String progress) {
                    currentRequest = request;
                    downloadListener.onStateChanged(state, progress);
                }
            });
        }
    }

    public void stopNotifying() {
        this.notifier.stop();
    }

    @Override
    public void enqueue(DownloadRequest request, DownloadListener updater) {
        Preconditions.checkNotNull(request, "request");
        Preconditions.checkNotNull(updater, "updater");
        this.engine.enqueue(request, updater);
    }

    @Override
    public void cancel() {
        this.engine.cancel();
    }

    public void update(String progress) {
        Preconditions.checkNotNull(progress, "progress");
        this.notifier.update(progress);
    }

    /**
     * The notifier receives the callback it may invoke to stop notifying and cancel the engine.
     */
    public void start(DownloadRequest request, CancelCallback listener) {
        Preconditions.checkNotNull(request, "request");
        Preconditions.checkNotNull(listener, "listener");
        this.notifier.start(request, listener);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only gives FACTORY a public way to reach the private
         * constructor.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Static, so callers need no Companion instance to build a fully wired Downloader.
         */
        public static Downloader create(Context context) {
            Preconditions.checkNotNull(context, "context");
            return new DownloadManager(context, new DownloadNotifier(context), new DefaultDownloadEngine());
        }
    }
}
