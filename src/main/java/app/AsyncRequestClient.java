/*
 * Runs requests asynchronously. init must run first: it takes the thread pool from the context's
 * ExecutorHolder. execute then wraps each call in a new RequestTask and starts it on that pool.
 * The nested Params carries an enabled flag, a tag and a count, does nothing in init, and reports
 * that it may not be cached.
 */
package app;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import platform.ParseContext;

public final class AsyncRequestClient implements Injectable, RequestExecutor {
    public ParseContext parseContext;
    public ThreadPoolExecutor executor;

    @Override
    public final void execute(String tag, Map headers, String body, RequestCallback callback) {
        // Every request passes the same two flags, true then false. If init has not run yet,
        // executor is still null here.
        new RequestTask(this, tag, true, false, headers, body, callback).executeOnExecutor(this.executor, new Void[0]);
    }

    @Override
    public final void init(ParseContext context, ParseContext.Arguments info) {
        this.parseContext = context;
        this.executor = context.resolve(ExecutorHolder.class).executor;
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    public AsyncRequestClient() {
    }

    public static final class Params implements Injectable {
        public boolean enabled;
        public String tag;
        public int count;

        @Override
        public final void init(ParseContext context, ParseContext.Arguments info) {
        }

        @Override
        public final boolean isCachingAllowed() {
            return false;
        }
    }
}
