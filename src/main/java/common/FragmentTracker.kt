package common

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Follows which fragment of the app is on screen (the last one resumed and not yet paused). */
class FragmentTracker {
  private var resumed: WeakReference<Fragment>? = null

  fun onFragmentResumed(fragment: Fragment) {
    resumed = WeakReference(fragment)
  }

  fun onFragmentPaused(fragment: Fragment) {
    if (resumed?.get() === fragment) {
      resumed = null
    }
  }

  fun onFragmentStopped(fragment: Fragment) {
    onFragmentPaused(fragment)
  }

  fun getResumedFragment(): Fragment? = resumed?.get()
}
