// Stand-in for the droidninja file picker's FilePickerBuilder (droidninja.filepicker, not served).
// Only the members the app calls. The library's own in-app gallery is not here: pickPhoto opens the
// system image chooser for the result, so the picked image comes back as the result's data URI
// rather than as a "SELECTED_PHOTOS" path list.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import droidninja.filepicker.utils.Orientation

class FilePickerBuilder {
    private var maxCount = 1
    private var cameraSupport = true

    fun setMaxCount(maxCount: Int): FilePickerBuilder = apply { this.maxCount = maxCount }

    fun enableCameraSupport(enabled: Boolean): FilePickerBuilder = apply { cameraSupport = enabled }

    /** The library's gallery theme and orientation; the system chooser used here has its own. */
    @Suppress("UNUSED_PARAMETER")
    fun setActivityTheme(theme: Int): FilePickerBuilder = this

    @Suppress("UNUSED_PARAMETER")
    fun withOrientation(orientation: Orientation): FilePickerBuilder = this

    fun pickPhoto(activity: Activity, requestCode: Int) = activity.startActivityForResult(chooser(), requestCode)

    fun pickPhoto(fragment: Fragment, requestCode: Int) = fragment.startActivityForResult(chooser(), requestCode)

    private fun chooser(): Intent = Intent.createChooser(
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1), null)

    companion object {
        /** A new builder (the library's entry point). */
        @JvmStatic
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()
    }
}
