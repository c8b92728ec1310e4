/*
 * Single-method callback that receives a task, its request and a callback together.
 */
package o;

public interface ProcessingListener {
    void onStarted(ProcessingTask task, ProcessingRequest request, ProcessingCallback callback);
}
