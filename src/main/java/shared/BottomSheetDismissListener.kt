package shared

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A fragment told when a bottom sheet it opened (com/alralin/ui/bottomsheets/DPayBottomSheet) closes. */
interface BottomSheetDismissListener {
    fun onDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment)
}
