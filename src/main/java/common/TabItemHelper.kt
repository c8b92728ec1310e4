package common

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.dream11Pro.R
import com.google.android.material.tabs.TabLayout

/** Adds a tab with an icon and a text at a position (the reactions sheet's tabs, tagged by reaction key). */
object TabItemHelper {
    @JvmStatic
    fun addTab(tabLayout: TabLayout, index: Int, tag: String, text: String, drawable: Int) {
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.item_reaction_tab, tabLayout, false)
        view.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(drawable)
        view.findViewById<TextView>(R.id.tvTabCountValue)?.text = text
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(tag), index, false)
    }
}
