package o

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** Runs work off the main thread (fire and forget); a failure is dropped. */
fun BackgroundTask(work: () -> Unit) {
    Completable.fromAction(work).subscribeOn(Schedulers.io()).subscribe({}, {})
}
