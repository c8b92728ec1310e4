package common

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler background network work subscribes on. */
object SchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = Schedulers.io()
}
