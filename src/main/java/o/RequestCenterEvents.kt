package o

import com.app.dream11.model.NewEvents
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The message-request count an event reports (-1 when none is shown). */
class TrackingCount(val value: Int)

/** The group (URL) whose requests an event is about. */
class TrackingLabel(val value: String)

/** The request count was loaded and shown. */
class CountSpline(count: TrackingCount) : NewEvents("messageRequestCountLoaded") {
    init {
        addProperty("requestCount", count.value)
    }
}

/** The request indicator was tapped (the request center opens). */
class IndicatorSplineSet(count: TrackingCount, label: TrackingLabel) : NewEvents("messageRequestIndicatorClicked") {
    init {
        addProperty("requestCount", count.value)
        addProperty("groupUrl", label.value)
    }
}

/** The request icon was tapped. */
class AcceptedSpline(count: TrackingCount, label: TrackingLabel) : NewEvents("messageRequestIconClicked") {
    init {
        addProperty("requestCount", count.value)
        addProperty("groupUrl", label.value)
    }
}

/** Runs a tracking block on a background thread; a failure is logged, never shown. */
fun executeBlock(block: () -> Unit): Disposable =
    Completable.fromAction { runSafely(block) }.subscribeOn(Schedulers.io()).subscribe()
