/*
 * Registers the pager view with React Native: no native modules, one view manager, and a
 * RecyclerView holder whose page is a FrameLayout filling its parent.
 */
package o

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.reactnativepagerview.PagerViewViewManager

class PagerViewPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return emptyList()
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return listOf(
      PagerViewViewManager()
    )
  }

  /**
   * Built only through create, so every holder's itemView is a FrameLayout and the cast in
   * frameLayout holds.
   */
  internal class PageViewHolder private constructor(layout: FrameLayout) : RecyclerView.ViewHolder(layout) {
    val frameLayout: FrameLayout
      get() = itemView as FrameLayout

    companion object {
      fun create(parent: ViewGroup): PageViewHolder {
        val layout = FrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The page container itself saves and restores no view state.
        layout.isSaveEnabled = false
        return PageViewHolder(layout)
      }
    }
  }
}
