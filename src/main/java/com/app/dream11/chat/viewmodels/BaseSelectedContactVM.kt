/*
 * Keeps one contact row's selection state as a single integer. The checkbox image and the row
 * opacity are derived from it, so callers only change selection.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

open class BaseSelectedContactVM : BaseObservable() {

    open val userId: Int = 0
    val shouldShowSeperator = ObservableBoolean(true)
    val selection: RxObservableField<Int> = RxObservableField(DEFAULT)
    /**
     * Only SELECTED shows the checked box. DEFAULT and DISABLED both map to the unselected
     * drawable.
     */
    val selectionImg = RxObservableField(selection.asObservable().map { if (it == SELECTED) R.drawable.chkbxselcted else R.drawable.ic_checkbox_unselected })
    /**
     * A selection of 3 (DISABLED) gives 0.5f, while 1 or 2 give 1f.
     */
    val alpha = RxObservableField(selection.asObservable().map { if (it == DISABLED) 0.5f else 1f })

    fun setSelected(selected: Boolean) {
        // Deselecting sets DEFAULT, which also clears an earlier DISABLED state.
        selection.set(if (selected) SELECTED else Companion.DEFAULT)
    }

    fun setDisabled() {
        selection.set(Companion.DISABLED)
    }

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3
    }

    interface ContactSelectionHandler {
        fun onItemClicked(contactVM: BaseSelectedContactVM)
    }

}
