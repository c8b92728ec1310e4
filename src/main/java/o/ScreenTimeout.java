/*
 * Declares only a nested Listener callback whose apply method receives a
 * NotificationCompat.Builder.
 */
package o;

import androidx.core.app.NotificationCompat;

public interface ScreenTimeout {

    public interface Listener {
        void apply(NotificationCompat.Builder builder);
    }
}
