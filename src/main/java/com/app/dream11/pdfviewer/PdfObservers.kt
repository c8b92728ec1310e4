package com.app.dream11.pdfviewer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Hands each value to onNext on the main thread; a failed stream ends without a value. */
internal fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe({ onNext(it) }, { })
