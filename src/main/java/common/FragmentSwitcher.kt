package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows one fragment at a time in an activity's container, under the given tag. */
class FragmentSwitcher(private val fragmentManager: FragmentManager, private val containerId: Int) {
    fun showFragment(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }
}
