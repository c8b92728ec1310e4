package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletionListener implements OnCompleteListener {
    public final CompletionSource.Pending callback;

    public CompletionListener(CompletionSource.Pending callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        CompletionSource$Api28Impl.access$6300(this.callback);
    }
}
