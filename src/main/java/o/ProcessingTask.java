package o;

/**
 * Written for its caller o/ProcessingListener: the task handed to ProcessingListener.onStarted. The caller reads no member of it.
 */
public interface ProcessingTask {
}
