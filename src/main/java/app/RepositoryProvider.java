package app;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RepositoryProvider {
    public static ReviewManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        // The review manager's implementation (zzd over zzi) has a package-private constructor; the
        // served factory builds the same pair.
        return ReviewManagerFactory.create(applicationContext);
    }
}
