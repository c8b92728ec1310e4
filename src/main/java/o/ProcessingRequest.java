package o;

/**
 * Written for its caller o/ProcessingListener: the request handed to ProcessingListener.onStarted. The caller reads no member of it.
 */
public interface ProcessingRequest {
}
