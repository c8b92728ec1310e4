package o;

import com.google.android.gms.tasks.TaskCompletionSource;

/** What TaskCompleteHandler hands the completion source to (the first commit does not hold it): the one member it calls. */
public interface MessageProcessor {
    void process(TaskCompletionSource taskCompletionSource);
}
