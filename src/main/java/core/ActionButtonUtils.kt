package core

/**
 * The auth screen's default for its terms box (written from its one caller, core/AuthViewModel, whose
 * checked flag starts from it and whose box icon starts as ic_checkbox_unchecked_square: unticked).
 */
object ActionButtonUtils {
    @JvmField
    val defaultChecked: Boolean = false
}
