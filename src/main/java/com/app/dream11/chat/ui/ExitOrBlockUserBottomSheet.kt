/*
 * Shows a bottom sheet whose view model comes from a presenter built by ChatComponent, and passes
 * that presenter's id-tagged events on to the host's optional ActionListener. Set invitorName
 * before the presenter is first read, because the lazy block copies it only once.
 */
package com.app.dream11.chat.ui

import androidx.fragment.app.DialogFragment
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import base.BasePresenter
import o.PresenterDataEvent as DialogEvent
import common.ChatComponent

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {
  var invitorName = ""

  var actionListener: ActionListener? = null

  interface ActionListener {
    fun onExitClicked()
    fun onExitAndBlockedClicked()
    fun onCancelClicked()
  }

  /**
   * Built on the first getPresenter call, so later changes to invitorName never reach it.
   */
  private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
    ChatComponent.getInstance().createExitOrBlockPresenter().apply {
      setGroupInvitorName(this@ExitOrBlockUserBottomSheet.invitorName)
    }
  }

  override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM) {
    // When binding is null, nothing is bound.
    binding?.setVariable(BR.obj, pageVM)
  }

  override fun getPresenter(): BasePresenter<ExitOrBlockUserVM> {
    return exitOrBlockUserPresenter
  }

  override fun onDismissFinishActivity() {

  }

  override fun getFragmentLayout(): Int {
    return R.layout.bottom_sheet_exit_block_user
  }

  override fun setSheetStyle() {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.TurnOf_BottomSheetTheme)
  }

  /**
   * Other event types, and ids outside 0 to 2, are ignored; each handled id dismisses the sheet
   * before notifying the listener.
   */
  override fun onDataViewEvent(any: Any?) {
    when (any) {
      is DialogEvent -> {
        // 0: exit, 1: exit and block, 2: cancel
        when (any.id) {
          0 -> {
            dismiss()
            actionListener?.onExitClicked()
          }
          1 -> {
            dismiss()
            actionListener?.onExitAndBlockedClicked()
          }
          2 -> {
            dismiss()
            actionListener?.onCancelClicked()
          }
        }
      }
    }
  }
}
