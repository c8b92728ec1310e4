/*
 * A one-to-one chat screen that supplies its views to the base chat window class, hands user
 * actions to a lazily created presenter, and turns presenter events into dialogs, a block-user
 * bottom sheet and route navigation. Events reach the fragment through onViewEvent and
 * onDataViewEvent and are dispatched on integer ids. The binding and the menu view are resolved in
 * onViewCreated, so events that depend on them do nothing before that point. Every dialog reports
 * its result to the same presenter instance.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import app.BlockUserViewModel as BottomSheetResult
import common.ChatComponent
import common.ChatRouteMapper
import o.PresenterDataEvent as ChatViewEvent
import o.OneToOneChatBinding as ChatWindowBinding
import o.ConfirmDialog
import o.PresenterDataEvent as ViewDataEvent
import java.io.Serializable
import java.util.Locale

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {

    /**
     * Replaced with a new sheet each time showBlockUserDialog runs and kept only as the latest
     * reference.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<BottomSheetResult>? = null
    /**
     * Fragment tag used when the block-user sheet is shown in the child fragment manager.
     */
    private val popupBlockUser = "block_user"
    /**
     * Null until onViewCreated, so a visibility event that arrives earlier leaves the menu
     * unchanged.
     */
    private var menuItem: ImageView? = null
    /**
     * Safe cast: if rootBinding is not this binding type, the three view getters at the end return
     * null.
     */
    private var viewBinding: ChatWindowBinding? = null
    /**
     * Returns null when the host is not a ReactHomeActivity, so the openRoute calls made through
     * it do nothing.
     */
    fun getRNHomeActivity(): ReactHomeActivity? = activity as? ReactHomeActivity

    /**
     * Built on first access from the ChatComponent singleton and then reused by every dialog and
     * by getChatWindowPresenter.
     */
    private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy {
        ChatComponent.getInstance().createOneToOneChatWindowPresenter()
    }

    override fun bindVM(pageVM: OneToOneChatVM) {
        // 60 is the data-binding variable id of the page view model
        rootBinding.setVariable(60, pageVM)
    }

    override fun getFragmentLayout() = R.layout.fragment_one_to_one_chat_window

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuItem = view.findViewById(R.id.menu_primary)
        viewBinding = rootBinding as? ChatWindowBinding
    }

    /**
     * The presenter is always notified first. When this activity is the task root, the chat group
     * list flow is started and the activity finishes, and returning true consumes the press.
     * Otherwise false leaves default back handling to run.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (baseActivity.isTaskRoot) {
            baseActivity.performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
            baseActivity.finish()
            return true
        }
        return false
    }

    override fun onViewEvent(viewEvent: Any?) {
        if (viewEvent is ChatViewEvent) {
            // Id 7 opens the exit-chat confirmation and id 8 opens the block-user sheet; other ids
            // and other event types are ignored.
            when (viewEvent.id) {
                7 -> showExitChatDialog()
                8 -> showBlockUserDialog()
                else -> {}
            }
        }
    }

    private fun showBlockUserDialog() {
        // Runs only when both the channel and its opponent are non-null, otherwise no sheet
        // appears; inside apply, userId and teamName are the opponent's properties.
        oneToOneChatWindowPresenter.getOneToOneChatChannel()?.opponent?.apply {
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback)
            // The flow state is set before show so the sheet has its user id, guid, team name and
            // source when it opens.
            blockUserBottomSheet?.flowState = (
                BlockUserBottomSheetFlowState(
                    userId.toInt(),
                    oneToOneChatWindowPresenter.userGuid.orEmpty(),
                    teamName,
                    oneToOneChatWindowPresenter.getSourceFromFlowState()
                )
            )
            blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
        }
    }

    private fun showExitChatDialog() {
        // Context is null when the fragment is detached, and then no dialog is shown.
        context?.also { context ->
            val confirmDialogListener = object : ConfirmDialog.Listener {
                override fun onNegativeButtonClicked() {
                    // Cancel only reports the choice, tagged exit_chat; the cross button does
                    // nothing.
                    oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                        "cancel",
                        "exit_chat"
                    )
                }

                override fun onPositiveButtonClicked() {
                    oneToOneChatWindowPresenter.exitChat()
                }

                override fun onCrossButtonClicked() {}
            }
            ConfirmDialog(
                context,
                confirmDialogListener,
                context.resources.getString(R.string.exit_chat),
                String.format(
                    Locale.getDefault(),
                    context.resources.getString(R.string.exit_chat_desc),
                    oneToOneChatWindowPresenter.getOpponentName()
                ),
                context.resources.getString(R.string.yes_exit),
                context.resources.getString(R.string.cancel),
                null,
                null
            ).show()
        }
    }

    /**
     * Positive rejects the pending channel invitation; cancel reports the choice tagged
     * reject_message.
     */
    private fun showDismissMessageRequestPopupDialog(context: Context) {
        val confirmDialogListener = object : ConfirmDialog.Listener {
            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                    "cancel",
                    "reject_message"
                )
            }

            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectChannelInvitation()
            }

            override fun onCrossButtonClicked() {}
        }
        ConfirmDialog(
            context,
            confirmDialogListener,
            context.resources.getString(R.string.dismiss_message_alert),
            context.resources.getString(R.string.dream11_receives_direct_msg),
            context.resources.getString(R.string.confirm_dismiss),
            context.resources.getString(R.string.cancel),
            null,
            null
        ).show()
    }

    /**
     * The title is formatted with the opponent's name; positive rejects the invitation and blocks
     * the opponent in one presenter call.
     */
    private fun showBlockUserPopupDialog(context: Context) {
        val confirmDialogListener = object : ConfirmDialog.Listener {
            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                    "cancel",
                    "block_message"
                )
            }

            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectAndBlockOpponent()
            }

            override fun onCrossButtonClicked() {}
        }
        ConfirmDialog(
            context,
            confirmDialogListener,
            context.resources.getString(
                R.string.block_dream_team,
                oneToOneChatWindowPresenter.getOpponentName()
            ),
            context.resources.getString(R.string.unable_to_message),
            context.resources.getString(R.string.confirm_block),
            context.resources.getString(R.string.cancel),
            null,
            null
        ).show()
    }

    override fun onDataViewEvent(viewEvent: Any?) {
        // The base class handles the shared events before this class dispatches on the id.
        super.onDataViewEvent(viewEvent)
        if (viewEvent is ViewDataEvent) {
            when (viewEvent.id) {
                5 -> {
                    // shows or hides the toolbar menu item
                    if (viewEvent.data is Boolean) {
                        // A non-Boolean payload is ignored, so the menu keeps its current
                        // visibility.
                        val visibility = if (viewEvent.data as Boolean) View.VISIBLE else View.GONE
                        menuItem?.visibility = visibility
                    }
                }

                33 -> {
                    baseActivity.onBackPressed()
                }

                40 -> {
                    (viewEvent.data as Map<String, Serializable>).let {
                        getRNHomeActivity()?.openRoute(
                            it,
                            ReactRoute.Head2HeadBottomSheet.name,
                            FlipNavigate.PUSH
                        )
                    }
                }

                // Opens the route named by the flow state's routeName extra, with empty params and
                // RESET navigation; if the extra is missing or not a String, nothing happens.
                204 -> {
                    (getFlowState()?.extras?.get("routeName") as? String)?.let {
                        (baseActivity as? ReactHomeActivity)?.openRoute(
                            mapOf(),
                            it,
                            FlipNavigate.RESET
                        )
                    }
                }

                202 -> {
                    // requireContext throws if the fragment is not attached when this event
                    // arrives.
                    showDismissMessageRequestPopupDialog(requireContext())
                }

                201 -> {
                    showBlockUserPopupDialog(requireContext())
                }
            }
        } else if (viewEvent is ChatNavigationEvent) {
            when (viewEvent.id) {
                5 -> {
                    val routeParams = hashMapOf<String, Serializable>()
                    // resolveRoute fills routeParams while resolving; a null route means nothing
                    // is opened.
                    val resolvedRoute = ChatRouteMapper.resolveRoute(
                        viewEvent.flowState, routeParams
                    )
                    if (resolvedRoute != null) {
                        getRNHomeActivity()?.openRoute(
                            routeParams,
                            resolvedRoute.name,
                            FlipNavigate.PUSH
                        )
                    }
                }

                7 -> {
                    val routeParams = hashMapOf<String, Serializable>()
                    // The flow state is cast to the message-request form type; the route this
                    // overload returns is used without a null check.
                    val resolvedRoute = ChatRouteMapper.resolveRoute(
                        viewEvent.flowState as MessageRequestFormFlowstate, routeParams
                    )
                    getRNHomeActivity()?.openRoute(
                        routeParams,
                        resolvedRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                13 -> {
                    (baseActivity as? ReactHomeActivity)?.let {
                        // The whole flow state is handed to the activity to handle; nothing
                        // happens if the host is another activity type.
                        it.handleFlowState(viewEvent.flowState)
                    }
                }
            }
        }
    }

    /**
     * These three views come from nested bindings and are null whenever viewBinding is null.
     */
    override fun getChatMessageRecyclerView(): RecyclerView? = viewBinding?.inputView?.chatRecyclerView

    override fun getInputChatMessageView(): CustomEditTextView? = viewBinding?.emojiPicker?.messageText

    override fun getReactionOverlayView(): View? = viewBinding?.reactionOverlay

    /**
     * Gives the base class the same lazily created presenter that this fragment uses.
     */
    override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> =
        oneToOneChatWindowPresenter
}
