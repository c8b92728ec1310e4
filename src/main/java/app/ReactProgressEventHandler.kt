/*
 * Subscribes to React bridge feature updates when constructed and tells the rate-order fragment to
 * hide its progress when that event arrives, until dispose is called.
 */
package app

import com.app.dream11.core.event.EventType
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.schedulers.Schedulers as WorkerSchedulers
import o.ReactBridgeFeature

class ReactProgressEventHandler(
  reactBridgeFeature: ReactBridgeFeature,
  callback: RateOrderReactFragment
) {

  private val disposableBag = DisposableBag()

  init {
    disposableBag.add(
      reactBridgeFeature.subscribeFeatureUpdate()
        .subscribeOn(WorkerSchedulers.io())
        .observeOn(UiSchedulers.mainThread())
        .subscribe {
          when (it.eventType) {
            // Every other event type is ignored.
            EventType.HIDE_PROGRESS_REACT_FRAGMENT -> callback.onHideProgress()
            else -> {
            }
          }
        })
  }

  /**
   * Ends the subscription; after this, the bag also disposes anything later added to it.
   */
  fun dispose() {
    disposableBag.dispose()
  }
}
