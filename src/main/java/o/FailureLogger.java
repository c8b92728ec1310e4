/*
 * Forwards a Google Play services task failure to the target's handleFailure and discards the
 * exception, so the target learns only that a failure happened.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public final FailureTarget target;

    public FailureLogger(FailureTarget target) {
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        this.target.handleFailure();
    }
}
