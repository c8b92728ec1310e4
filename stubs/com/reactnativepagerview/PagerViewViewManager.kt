// Stand-in for react-native-pager-view's view manager (an npm library, not on any Maven registry),
// which the app's o.PagerViewPackage registers: the "RNCViewPager" view, a ViewPager2 whose pages
// are its React children, each placed in the package's page holder. No props, commands or page
// events.
package com.reactnativepagerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import o.PagerViewPackage

class PagerViewViewManager : ViewGroupManager<ViewPager2>() {
  override fun getName() = "RNCViewPager"

  override fun createViewInstance(reactContext: ThemedReactContext) = ViewPager2(reactContext).apply { adapter = Pages() }

  override fun addView(parent: ViewPager2, child: View, index: Int) = pages(parent).add(child, index)

  override fun getChildCount(parent: ViewPager2) = pages(parent).children.size

  override fun getChildAt(parent: ViewPager2, index: Int): View = pages(parent).children[index]

  override fun removeViewAt(parent: ViewPager2, index: Int) = pages(parent).removeAt(index)

  override fun needsCustomLayoutForChildren() = true

  private fun pages(parent: ViewPager2) = parent.adapter as Pages

  private class Pages : RecyclerView.Adapter<PagerViewPackage.PageViewHolder>() {
    val children = ArrayList<View>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PagerViewPackage.PageViewHolder.create(parent)

    override fun onBindViewHolder(holder: PagerViewPackage.PageViewHolder, position: Int) {
      val child = children[position]
      holder.frameLayout.removeAllViews()
      (child.parent as? ViewGroup)?.removeView(child)
      holder.frameLayout.addView(child)
    }

    override fun getItemCount() = children.size

    fun add(child: View, index: Int) {
      children.add(index, child)
      notifyItemInserted(index)
    }

    fun removeAt(index: Int) {
      children.removeAt(index)
      notifyItemRemoved(index)
    }
  }
}
