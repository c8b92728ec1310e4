package com.fentavio.storyly.storylypresenter.share

/**
 * Callback wrapper that only invokes the given callback when the function is invoked
 *
 * @property callback optional callback, skipped when null
 */
class CallbackWrapper(val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        // A null callback makes invoking this wrapper do nothing.
        callback?.invoke()
    }
}
