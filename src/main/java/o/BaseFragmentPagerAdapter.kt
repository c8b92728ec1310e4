package o

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A fragment pager whose pages also have a plain-text title (o/FlowPagerAdapter's base). */
abstract class BaseFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    abstract fun getPageTitleText(position: Int): String
}
