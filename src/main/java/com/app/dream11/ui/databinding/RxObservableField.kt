package com.app.dream11.ui.databinding

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * This class can be used to wrap any observable and sync with databinding
 */
class RxObservableField<T> : ObservableField<T> {

    // Replays the latest value to a later subscriber: a field set before the binding subscribes (a view model's
    // initial false, a group member who is never muted) still reaches a combineLatest over it.
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()
    private var subscriptions: Int = 0
    var disposable: Disposable? = null
    private val source: Observable<T>?

    constructor(source: Observable<T>?, value: T?= null) {
        this.source = source
        value?.let {
            setInternal(it)
        }
    }

    constructor(value: T? = null) : this(null, value)

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // The source is subscribed only when the first callback is added. Later callbacks share
        // that one subscription.
        if(subscriptions++ == 0){
            disposable = source?.subscribe(
                {
                    setInternal(it)
                }, {
                    // Errors from the source are ignored
                })
        }
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // Disposing on the last removal lets a later first add subscribe to the source again.
        if(--subscriptions == 0){
            disposable?.takeIf { !it.isDisposed }?.dispose()
        }
    }

    override fun set(value: T?) {
        // A sourced field only takes values from its source, so calling set directly throws
        // IllegalStateException.
        check(source == null) {
            "set cannot be called on a field that is initialized with source observable"
        }
        setInternal(value)
    }

    private fun setInternal(value: T?) {
        super.set(value)
        // Null still updates the field but is not emitted to asObservable subscribers.
        value?.let {
            subject.onNext(it)
        }
    }

    fun asObservable(): Observable<T> = subject
}
