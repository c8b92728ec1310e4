/*
 * Shared helpers: background execution on the RxJava io scheduler, lenient Serializable
 * conversions with fallbacks, word abbreviation, event building for UserDataManager, a
 * launcher-label lookup, a bridge from a Retrofit Call to an Observable, and guards that run
 * blocks only when enabled or on automation builds.
 */
package o

import android.content.Context
import android.content.Intent
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import common.BuildFlags
import common.ErrorLogger
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the block once on the io scheduler; failures go to ErrorMessageReader, and the returned
 * Disposable lets the caller dispose the subscription.
 */
public fun runInBackground(block: () -> Unit): Disposable {
    return Observable.fromCallable { block.invoke() }
        .subscribeOn(Schedulers.io())
        .subscribe({ /* Do nothing */ }, ErrorMessageReader)
}

/**
 * Same scheduling, but nothing is returned and subscribe gets no error handler.
 */
public fun runInBackgroundAndForget(block: () -> Unit) {
    Observable.fromCallable { block.invoke() }
        .subscribeOn(Schedulers.io())
        .subscribe()
}

public val MatchStatus.isNotUpcoming: Boolean
    get() = !arrayOf(MatchStatus.NOT_STARTED, MatchStatus.UP_COMING).contains(this)

/**
 * Numbers are narrowed, so 3.9 gives 3; "12" gives 12, while "abc" prints a stack trace and gives
 * the default, as do null and other types.
 */
public infix fun Serializable?.toIntOrDefault(default: Int): Int {
    return when (this) {
        is Number -> this.toInt()
        is String -> try { this.toInt() } catch (e: NumberFormatException) { e.printStackTrace(); default }
        else -> default
    }
}

public infix fun Serializable?.toLongOrDefault(default: Long?): Long? {
    return when (this) {
        is Number -> this.toLong()
        is String -> try { this.toLong() } catch (e: NumberFormatException) { e.printStackTrace(); default }
        else -> default
    }
}

/**
 * Only a real String passes through; a number such as 5 yields the default.
 */
public infix fun Serializable?.toStringOrDefault(default: String?): String? {
    return when (this) {
        is String -> this
        else -> default
    }
}

/**
 * Replaces the first word with abbr, or with its first letter when abbr is null or blank: "Alpha
 * Beta Gamma" gives "A Beta Gamma", or "AB Beta Gamma" with abbr "AB"; a null receiver gives "".
 */
public fun String?.abbreviateWords(abbr: String?): String {
    if (this == null) return ""
    return try {
        val array: List<String> = this.split(" ")
        val len = array.size
        var abbreviated: String = this
        if (len > 1) {
            abbreviated = (abbr?.takeIf { !it.isBlank() } ?: array[0].substring(0, 1))
                .plus(" ")
            for (k in 1 until len) {
                val currentWord = array[k]
                abbreviated = abbreviated.plus(currentWord)
                    .plus(" ")
            }
        }
        abbreviated.trim()
    } catch (e: Exception) {
        this
    }
}

/**
 * Event building and tracking happen on the io scheduler through runInBackground, so the caller
 * returns at once.
 */
public fun UserDataManager.trackEventAsync(
    name: String,
    properties: Map<String, Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) {
    runInBackground {
        val event = NewEvents(name, category).apply {
            properties?.apply {
                forEach { addProperty(it.key, it.value) }
            }
        }
        trackEvent(event)
    }
}

/**
 * Built on the calling thread and passed to trackCodegenEvent rather than trackEvent.
 */
public fun UserDataManager.trackEventSync(
    name: String,
    properties: Map<String, Serializable>? = null,
    category: EventCategory = EventCategory.`$UNKNOWN`
) {
    val event = NewEvents(name, category).apply {
        properties?.apply {
            forEach { addProperty(it.key, it.value) }
        }
    }
    trackCodegenEvent(event)
}

/**
 * Each access queries the package manager again; when two launcher activities share a package,
 * associate keeps the later label.
 */
public inline val Context.launcherAppLabels: Map<String, String>
    get() {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        return packageManager.queryIntentActivities(intent, 0)
            .filter { it.activityInfo.packageName != null }
            .associate {
                it.activityInfo.packageName to
                    it.loadLabel(packageManager).toString()
            }
    }

/**
 * A null call yields an Observable that never emits or terminates. Transport failures go through
 * ErrorModelMapper, and a response with a null body becomes the error from ErrorModelResolver.
 */
public fun <T> createCallObservable(data: Call<T>?): Observable<T> {
    return Observable.create { observableEmitter: ObservableEmitter<T> ->
        data?.run {
            enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    val apiError = ErrorModelMapper(t)
                    observableEmitter.onError(apiError)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val apiResponse: T? = response.body()
                    if (apiResponse != null) observableEmitter.onNext(apiResponse)
                    else observableEmitter.onError(ErrorModelResolver.resolve(response))
                    observableEmitter.onComplete()
                }
            })
        }
    }
}

/**
 * No synchronization, so initialize and read the value from one thread only.
 */
public fun <T : Any?> lazyNone(initializer: () -> T) =
    lazy(LazyThreadSafetyMode.NONE, initializer)

public fun List<String>.toReadableArray(): ReadableArray {
    val array = Arguments.createArray()
    forEach { array.pushString(it) }
    return array
}

/**
 * Returns null when disabled, without running the block, or on success; otherwise it reports the
 * exception under the tryCatchBlock tag and returns it.
 */
public fun tryCatchBlock(enabled: Boolean, block: () -> Unit): Exception? {
    if (enabled) {
        try {
            block.invoke()
        } catch (e: Exception) {
            ErrorLogger("KotlinUtils#tryCatchBlock").report(e)
            return e
        }
    }
    return null
}

public fun runAutomationOnly(block: () -> Unit) {
    // Non-automation builds throw before the block runs.
    if (BuildFlags.isAutomatorBuild) block.invoke()
    else throw IllegalAccessError("Block cannot be executed on non-automation builds")
}
