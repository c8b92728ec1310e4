/*
 * Tracks image load requests for one lifecycle scope and hands out request builders that link back
 * to this manager. addTarget records a target and starts its request; track and untrack clear it,
 * asking Glide when the request belongs to another manager. Lifecycle callbacks resume requests on
 * start, pause them on stop and clear every target on destroy, while a connectivity watcher
 * restarts requests when the network returns. Most of these steps run under the manager's own
 * lock.
 */
package app;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageRequestManager implements ComponentCallbacks2, LifecycleCallbacks {
    /**
     * Default options built once and applied by asBitmap, asGif and asFile.
     */
    private static final LoadOptions bitmapVersion;
    private static final LoadOptions extraVersion;
    private static final LoadOptions fileVersion;
    protected final Context context;
    final ManagerLifecycle command;
    private LoadOptions currentVersion;
    protected final Glide glide;
    private final ManagerTreeNode treeNode;
    private final Runnable restartRunnable;
    private final RequestStateTracker tracker;
    /**
     * Copy-on-write list, so iterating the listeners is not disturbed by listeners added
     * meanwhile.
     */
    private final CopyOnWriteArrayList<RequestCallback<Object>> requestListeners;
    /**
     * Holds the targets of running requests and receives the same start, stop and destroy events
     * as this manager.
     */
    private final TargetRegistry commandQueue = new TargetRegistry();
    private final ConnectivityWatcher lifecycleListener;
    private boolean logoutOnTrim;

    class ConnectivityListener implements ConnectivityWatcher.Listener {
        private final RequestStateTracker tracker;

        ConnectivityListener(RequestStateTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (ImageRequestManager.this) {
                    this.tracker.restartRequests();
                }
            }
        }
    }

    static {
        bitmapVersion = LoadOptions.forResourceClass(Bitmap.class).locked();
        extraVersion = LoadOptions.forResourceClass(GifImage.class).locked();
        // File loads cache only source data, run at low priority and skip the memory cache.
        fileVersion = LoadOptions.forCacheStrategy(CacheStrategy.DATA).withPriority(Priority.LOW).skipMemoryCache(true);
    }

    public ImageRequestManager(Glide glide, ManagerLifecycle lifecycle, ManagerTreeNode treeNode, Context context) {
        this(glide, lifecycle, treeNode, new RequestStateTracker(), glide.getConnectivityMonitorFactory(), context);
    }

    ImageRequestManager(Glide glide, ManagerLifecycle lifecycle, ManagerTreeNode treeNode, RequestStateTracker tracker, ConnectivityWatcherFactory watcherFactory, Context context) {
        // Registers this manager with the lifecycle on the main thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageRequestManager.this.command.addListener(ImageRequestManager.this);
            }
        };
        this.restartRunnable = runnable;
        this.glide = glide;
        this.command = lifecycle;
        this.treeNode = treeNode;
        this.tracker = tracker;
        this.context = context;
        this.lifecycleListener = watcherFactory.create(context.getApplicationContext(), new ConnectivityListener(tracker));
        if (UiThread.isOnBackgroundThread()) {
            UiThread.post(runnable);
        } else {
            lifecycle.addListener(this);
        }
        // The connectivity watcher is registered at once, on whatever thread the constructor runs.
        lifecycle.addListener(this.lifecycleListener);
        this.requestListeners = new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
        setOptions(glide.getGlideContext().getDefaultRequestOptions());
        glide.registerRequestManager(this);
    }

    protected void setOptions(LoadOptions options) {
        // Written under the same lock that getVersion reads under.
        synchronized (this) {
            this.currentVersion = options.copy().autoCopy();
        }
    }

    public void pauseRequests() {
        synchronized (this) {
            this.tracker.pauseRequests();
        }
    }

    public void pauseAllRequests() {
        synchronized (this) {
            this.tracker.pauseAllRequests();
        }
    }

    public void pauseAllRequestsRecursive() {
        synchronized (this) {
            // This manager's lock is held while each descendant is paused under its own lock.
            pauseAllRequests();
            for (ImageRequestManager manager : this.treeNode.getDescendants()) {
                manager.pauseAllRequests();
            }
        }
    }

    public void resumeRequests() {
        synchronized (this) {
            this.tracker.resumeRequests();
        }
    }

    @Override
    public void onStart() {
        synchronized (this) {
            resumeRequests();
            this.commandQueue.onStart();
        }
    }

    @Override
    public void onStop() {
        synchronized (this) {
            // Pausing on stop and resuming on start keep the tracker and the target registry in
            // step with the lifecycle.
            pauseRequests();
            this.commandQueue.onStop();
        }
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            // Each target is cleared through track before the registry and tracker are emptied;
            // then this manager detaches from the lifecycle, the pending registration runnable and
            // Glide.
            this.commandQueue.onDestroy();
            for (ImageTarget<?> target : this.commandQueue.getAll()) {
                track(target);
            }
            this.commandQueue.clear();
            this.tracker.clearRequests();
            this.command.removeListener(this);
            this.command.removeListener(this.lifecycleListener);
            UiThread.removeCallbacks(this.restartRunnable);
            this.glide.unregisterRequestManager(this);
        }
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(bitmapVersion);
    }

    public ImageRequestBuilder<GifImage> asGif() {
        return as(GifImage.class).apply(extraVersion);
    }

    public ImageRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public ImageRequestBuilder<File> asFile() {
        return as(File.class).apply(fileVersion);
    }

    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    public void clear(View view) {
        track(new ViewTarget(view));
    }

    public void track(ImageTarget<?> target) {
        // A null target is ignored.
        if (target == null) {
            return;
        }
        untrack(target);
    }

    private void untrack(ImageTarget<?> target) {
        // Tries this manager first, then asks Glide to remove it from another manager; only when
        // neither succeeds and a request exists is it detached and cleared here.
        boolean tryRemoveTracked = tryRemoveTracked(target);
        ImageRequest request = target.getRequest();
        if (tryRemoveTracked || this.glide.removeFromManagers(target) || request == null) {
            return;
        }
        target.setRequest(null);
        request.clear();
    }

    public boolean tryRemoveTracked(ImageTarget<?> target) {
        synchronized (this) {
            // True when the target has no request or this tracker knew and cleared it; false when
            // the request is unknown to this tracker.
            ImageRequest request = target.getRequest();
            if (request != null) {
                if (this.tracker.clearAndRemove(request)) {
                    this.commandQueue.untrack(target);
                    target.setRequest(null);
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    void addTarget(ImageTarget<?> target, ImageRequest request) {
        synchronized (this) {
            // The target is registered and its request run under one lock, so a concurrent stop or
            // destroy sees both or neither.
            this.commandQueue.track(target);
            this.tracker.runRequest(request);
        }
    }

    List<RequestCallback<Object>> getRequestListeners() {
        return this.requestListeners;
    }

    LoadOptions getVersion() {
        LoadOptions options;
        synchronized (this) {
            options = this.currentVersion;
        }
        return options;
    }

    /**
     * Each load overload goes through asDrawable, so plain loads produce Drawables with no
     * per-type options applied.
     */
    public ImageRequestBuilder<Drawable> load(String str) {
        return asDrawable().load(str);
    }

    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public ImageRequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public ImageRequestBuilder<Drawable> load(Integer num) {
        return asDrawable().load(num);
    }

    public ImageRequestBuilder<Drawable> load(Object obj) {
        return asDrawable().load(obj);
    }

    <T> DisplayOptions<?, T> buildRequest(Class<T> resourceClass) {
        // Returns the default transition options Glide's context holds for the resource class.
        return this.glide.getGlideContext().getDefaultTransitionOptions(resourceClass);
    }

    @Override
    public String toString() {
        String str;
        synchronized (this) {
            str = super.toString() + "{tracker=" + this.tracker + ", treeNode=" + this.treeNode + "}";
        }
        return str;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onTrimMemory(int level) {
        // 60 is ComponentCallbacks2.TRIM_MEMORY_MODERATE; only that exact level, and only with
        // logoutOnTrim set, pauses this manager and all its descendants.
        if (level == 60 && this.logoutOnTrim) {
            pauseAllRequestsRecursive();
        }
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Target with no-op callbacks; clear(View) wraps a view in it just to find and clear the
     * request attached to that view.
     */
    static class ViewTarget extends ViewBackedTarget<View, Object> {
        @Override
        public void onResourceReady(Object resource, ResourceTransition<? super Object> transition) {
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
        }

        @Override
        protected void onResourceCleared(Drawable drawable) {
        }

        ViewTarget(View view) {
            super(view);
        }
    }
}
