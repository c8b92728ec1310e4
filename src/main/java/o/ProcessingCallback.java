package o;

/**
 * Written for its caller o/ProcessingListener: the callback handed to ProcessingListener.onStarted. The caller calls no member of it.
 */
public interface ProcessingCallback {
}
