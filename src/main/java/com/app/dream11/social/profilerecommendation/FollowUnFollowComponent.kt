/*
 * Hosts a follow/unfollow button whose layout and presenter are wired through an inner
 * ComponentHelper, and turns that presenter's view events into UI. Event id 1 opens a confirmation
 * dialog whose buttons report back to the presenter, id 3 opens an unblock-user bottom sheet built
 * from the presenter's user data, and id 4 forwards a privacy-changed message to that data's state
 * observer. Callers hand the user over through setData, and the dialog and sheet read it back
 * later; without it, the dialog shows an empty name and the sheet is not shown.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import o.ConfirmDialog as ConfirmationDialog
import social.UserData as FollowUnFollowData
import o.SocialConnectVM as FollowUnFollowPageVM
import social.FollowPresenter as FollowUnFollowPresenter
import o.PresenterDataEvent as ViewEvent
import common.PresenterFactory

class FollowUnFollowComponent : FrameLayout {
  constructor(context: Context) : super(context)
  constructor(context: Context, attr: AttributeSet) : super(context, attr)

  /**
   * Created on first access, through getScreenPresenter or showUnblockUserSheet, and then reused
   * for both.
   */
  private val followUnFollowPresenter by lazy {
    PresenterFactory.getInstance().followPresenter()
  }

  /**
   * Built during construction; the lazy presenter is only created when the helper or a handler
   * first reads it.
   */
  val componentHelper: ComponentHelper<FollowUnFollowPageVM> = FollowUnFollowHelper(this)

  // Returns the context if it is a BaseActivity, otherwise the base context of a ContextThemeWrapper.
  private fun findBaseActivity(context: Context?): Context? {
    // Any other context type, including null, yields null, and the dialog is then silently
    // skipped.
    return when {
      context is BaseActivity -> context
      context is ContextThemeWrapper -> context.baseContext
      else -> null
    }
  }

  /**
   * Nothing is shown when no context comes back. The title embeds the page VM's text, and the
   * message uses the user's name or an empty string when no user data is set.
   */
  private fun showFollowDialog(context: Context) {
    findBaseActivity(context)?.let { baseActivity ->
      ConfirmationDialog(
        baseActivity,
        object : ConfirmationDialog.Listener {
          override fun onCrossButtonClicked() {}

          // Declining reports a status change of false to the presenter.
          override fun onNegativeButtonClicked() {
            (componentHelper.presenter as FollowUnFollowPresenter).trackStatusChange(
              false
            )
          }

          // Confirming reports a status change of true and then records the follow click, in that
          // order.
          override fun onPositiveButtonClicked() {
            (componentHelper.presenter as FollowUnFollowPresenter).trackStatusChange(true)
            (componentHelper.presenter as? FollowUnFollowPresenter)?.trackFollowClick()
          }
        },
        context.resources.getString(
          R.string.unfollow_user,
          componentHelper.presenter?.pageVM?.text
        ),
        context.resources.getString(
          R.string.your_dream_team_will_not_be_visible_to_,
          (componentHelper.presenter as FollowUnFollowPresenter).getUserData()?.name
            ?: ""
        ),
        // "Yes" is the dialog's positive button (unfollow), "No" the second one.
        context.resources.getString(R.string.yes),
        context.resources.getString(R.string.no),
        null,
        null
      ).show()
    }
  }

  /**
   * Supplies the layout, the binding variable and the presenter to the base helper, and handles
   * the events it dispatches.
   */
  private inner class FollowUnFollowHelper(component: FollowUnFollowComponent) :
    ComponentHelper<FollowUnFollowPageVM>(component) {
    override fun getBindingVariableId(): Int = 11
    override fun getLayout(): Int = R.layout.component_follow_button
    override fun getScreenPresenter(): CustomViewBasePresenter<FollowUnFollowPageVM> {
      return followUnFollowPresenter
    }

    /**
     * The base handling runs first. Only PresenterDataEvent instances are acted on, chosen by id;
     * other ids and event types do nothing here.
     */
    override fun onViewEvent(viewEvent: Any) {
      super.onViewEvent(viewEvent)
      when (viewEvent) {
        is ViewEvent -> {
          when (viewEvent.id) {
            1 -> {
              showFollowDialog(component.context)
            }
            3 -> {
              showUnblockUserSheet()
            }
            // Nothing happens if the user data or its observer is null.
            4 -> {
              (presenter as FollowUnFollowPresenter).getUserData()?.stateObserver()?.onMessage(
                this@FollowUnFollowComponent.context.getString(R.string.privacy_setting_changed)
              )
            }
          }
        }
        else -> {
        }
      }
    }
  }

  /**
   * If the presenter is null or not a FollowPresenter, the data is dropped without error.
   */
  fun setData(data: FollowUnFollowData) {
    (componentHelper.presenter as? FollowUnFollowPresenter)?.setUserData(data)
  }
  /**
   * Returns early when the other user's id or the connection name is missing. The sheet's name and
   * source fall back to empty strings.
   */
  private fun showUnblockUserSheet() {
    val userId = followUnFollowPresenter.getUserData()?.otherUserId ?: return
    val followeeId = followUnFollowPresenter.getUserData()?.connection?.name ?: return
    // The sheet is built first but shown only when a BaseActivity fragment manager is found;
    // otherwise the function returns before show, which uses the tag unblock_user.
    UnBlockUserBottomSheet(followUnFollowPresenter.getSheetSource()).apply {
      flowState = (
        UnBlockUserBottomSheetFlowState(
          userId,
          followeeId,
          followUnFollowPresenter.getUserData()?.name ?: "",
          followUnFollowPresenter.getUserData()?.source ?: ""
        )
      )
    }.show((findBaseActivity(context) as? BaseActivity)?.supportFragmentManager ?: return, "unblock_user")
  }
}
