package internal;

import java.util.concurrent.TimeUnit;

/**
 * How long AppServiceConnection waits for the service to handle a foreground request (the
 * firebase-messaging wake-lock time for foreground broadcasts, which that library keeps
 * package-private).
 */
final class MessagingTimeouts {
    static final long FOREGROUND_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private MessagingTimeouts() {
    }
}
