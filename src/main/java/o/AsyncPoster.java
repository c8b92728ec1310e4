/*
 * Sends posted events to a background executor: enqueue wraps the request and event, queues the
 * result and submits this runnable once per post. Each run polls and delivers one item, and throws
 * if the queue is empty.
 */
package o;

class AsyncPoster implements Runnable, commitAllowingStateLoss {
    private final commitInternal queue = new commitInternal();
    private final setDataSource source;

    AsyncPoster(setDataSource eventBus) {
        this.source = eventBus;
    }

    @Override
    public void enqueue(executeOps request, Object event) {
        commit pendingPost = commit.obtain(request, event);
        this.queue.enqueue(pendingPost);
        this.source.getExecutor().execute(this);
    }

    @Override
    public void run() {
        commit pendingPost = this.queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        this.source.deliver(pendingPost);
    }
}
