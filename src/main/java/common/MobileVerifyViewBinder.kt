package common

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Joins a sheet to its dialog: once the dialog exists (start), the sheet hears the dialog's show. */
class MobileVerifyViewBinder<T>(private val sheet: T) : DefaultLifecycleObserver
  where T : DialogFragment, T : DialogInterface.OnShowListener {
  init {
    sheet.lifecycle.addObserver(this)
  }

  override fun onStart(owner: LifecycleOwner) {
    sheet.dialog?.setOnShowListener(sheet)
  }
}
