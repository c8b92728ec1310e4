package o;

import com.google.android.gms.tasks.TaskCompletionSource;

/** What TaskCompleteHandler hands the completion source to: the one member it calls. */
public interface MessageProcessor {
    void process(TaskCompletionSource taskCompletionSource);
}
