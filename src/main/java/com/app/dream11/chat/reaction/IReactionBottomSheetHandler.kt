package com.app.dream11.chat.reaction

/** The reactions sheet's view model, asking its presenter to close the sheet (its cancel button). */
interface IReactionBottomSheetHandler {
    fun onCancelClicked()
}
