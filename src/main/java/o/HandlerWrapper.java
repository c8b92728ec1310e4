/*
 * Abstraction over a message handler. Tasks are obtained by a what-code, optionally with two int
 * arguments and/or a payload. There are methods to remove, send, test for and post work, and each
 * obtained Task is run through dispatch.
 */
package o;

public interface HandlerWrapper {
    Task obtain(int what);

    Task obtain(int what, int arg1, int arg2);

    Task obtain(int what, int arg1, int arg2, Object payload);

    Task obtain(int what, Object payload);

    void removeAll(Object token);

    void remove(int what);

    boolean sendEmpty(int what);

    boolean sendEmptyAtTime(int what, long uptimeMs);

    boolean sendAtFront(Task task);

    boolean contains(int what);

    boolean post(Runnable runnable);

    interface Task {
        void dispatch();
    }
}
