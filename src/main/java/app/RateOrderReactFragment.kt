package app

/**
 * Written for app/ReactProgressEventHandler, which hands the rate-order React
 * screen's HIDE_PROGRESS_REACT_FRAGMENT event to it: the one member it calls. No other file names it.
 */
interface RateOrderReactFragment {
    fun onHideProgress()
}
