// Stand-in for the droidninja file picker's BaseFragment (droidninja.filepicker, not served): the
// base of the picker's own screens, which the tree's o/FragmentNavigator (a copy of the picker's
// fragment helper) adds to an activity. No member of it is called; the picker's screens are not here
// (see FilePickerBuilder.kt).
package droidninja.filepicker.fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
