/*
 * Runs a group chat window: it data-binds the page view model, creates its presenter lazily, and
 * turns presenter events into navigation, dialogs and leaderboard list setup. onViewCreated
 * narrows the root binding into viewBinding, and the view getters read from it. Most presenter
 * calls use safe calls, so they do nothing until getChatWindowPresenter has created the presenter.
 * onDataViewEvent sorts events by type and numeric id. Most events open a route on the host
 * activity, and only when that host is a ReactHomeActivity. onDestroyView undoes the scroll
 * listener and the exit sheet that the event handlers set up.
 */
package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import o.ConfirmDialog as AlertBottomSheetDialog
import common.BindingListAdapter
import common.ChatComponent
import o.AbstractGroupChatBinding as FragmentGroupChatBinding
import o.PresenterDataEvent as PageActionEvent
import common.ChatRouteMapper as RouteMapper
import java.io.Serializable
import java.util.HashMap

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

    /**
     * Stays null until getChatWindowPresenter first runs. Every other use is a safe call, so
     * events or scrolls before then are dropped.
     */
    private var groupChatWindowPresenter: GroupChatWindowPresenter? = null
    /**
     * Holds the root binding only when it is this layout's binding type. Otherwise it stays null,
     * and every view getter returns null.
     */
    private var viewBinding: FragmentGroupChatBinding? = null
    /**
     * Keeps the most recently shown exit sheet so onDestroyView can dismiss it.
     */
    private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null

    private val bandScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // RecyclerView may call onScrolled with zero deltas after a layout pass. This check
            // reports only real movement to the presenter.
            if (dx != 0 || dy != 0) {
                groupChatWindowPresenter?.onBandScrolled()
            }
        }
    }

    override fun bindVM(pageVM: GroupChatVM) {
        // 24 is the data-binding variable id of the page view model
        rootBinding.setVariable(24, pageVM)
        // LinkMovementMethod makes link spans in the mute message clickable. If viewBinding is not
        // set yet, this step is skipped.
        viewBinding?.muteMessage?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? gives null, not an exception, when the root binding is another type.
        viewBinding = rootBinding as? FragmentGroupChatBinding
    }

    override fun getChatMessageRecyclerView(): RecyclerView? {
        return viewBinding?.chatWindow?.chatRecyclerView
    }

    override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
        // Creates the presenter on first request and reuses it after that.
        if (groupChatWindowPresenter == null) {
            groupChatWindowPresenter = ChatComponent.getInstance().createGroupChatWindowPresenter()
        }
        // The value was assigned just above if it was null, so the non-null assertion holds here.
        return groupChatWindowPresenter!!
    }

    override fun onNewFlowState(state: FlowState?) {
        // Starts the presenter with the new state before refreshing the channel, so the refresh
        // runs against that state.
        groupChatWindowPresenter?.onStart(state)
        groupChatWindowPresenter?.refreshChannel()
    }

    override fun onBackPressed(): Boolean {
        // The presenter is told first, whichever branch follows.
        groupChatWindowPresenter?.onBackPressed()
        // A task-root activity has nothing under it to go back to. It opens the group list flow,
        // finishes itself and returns true to mark the press as handled. Otherwise it returns
        // false so default back handling goes on.
        if (baseActivity.isTaskRoot) {
            val flowState =
                FlowState(FlowStates.CHAT_GROUP_LIST)
            baseActivity.performFlowOperation(flowState)
            baseActivity.finish()
            return true
        }
        return false
    }

    override fun onDataViewEvent(obj: Any?) {
        super.onDataViewEvent(obj)
        when (obj) {
            is PageActionEvent -> {
                when (obj.id) {
                    33 -> {
                        baseActivity.onBackPressed()
                    }

                    301 -> {
                        // Only a HashMap passes this cast, and its type arguments are not checked.
                        // Null or any other type skips the navigation.
                        val leaderBoardId = obj.data as? HashMap<String, String?>
                        leaderBoardId?.let {
                            reactHomeActivity?.openRoute(
                                routeName = ReactRoute.GROUP_LEADERBOARD_DETAIL.name,
                                navigateWay = FlipNavigate.PUSH,
                                params = it
                            )
                        }
                    }

                    41 -> {
                        updateList()
                    }

                    204 -> {
                        // routeName comes from the fragment's own flow state extras under
                        // "routeName". When it is missing or not a String, nothing opens. When
                        // found, the route opens with empty params and RESET navigation.
                        val flowState = flowState
                        var routeName: String? = null
                        flowState?.extras?.let {
                            routeName = it["routeName"] as? String
                        }
                        routeName?.let { routeName ->
                            (baseActivity as? ReactHomeActivity)?.let {
                                it.openRoute(
                                    mapOf(),
                                    routeName,
                                    FlipNavigate.RESET
                                )
                            }
                        }
                    }

                    42 -> {
                        // Event data must be a String group id. It is sent with a fixed source
                        // tag.
                        val groupId = (obj.data as? String)
                        groupId?.let {
                            reactHomeActivity?.openRoute(
                                params = mapOf(
                                    "groupId" to it,
                                    "source" to "group_chat_window"
                                ),
                                routeName = ReactRoute.GLmultiTour.name,
                                navigateWay = FlipNavigate.PUSH
                            )
                        }
                    }

                    28 -> {
                        // Data of any other type is ignored. The invitor id and name go to the
                        // exit sheet.
                        val exitOrContinueGroupVm = (obj.data as? ExitOrContinueGroupVM)
                        exitOrContinueGroupVm?.let {
                            showExitAndBlockBottomSheet(
                                it.invitorId,
                                it.invitorName
                            )
                        }
                    }

                    44 -> {
                        // The prompt offers the opposite of the user's current admin flag. For
                        // example, isGroupAdmin true gives makeGroupAdmin false, which shows the
                        // removal texts.
                        if (obj.data is Map<*, *>) {
                            val groupAdminEventTriggeredMap =
                                (obj.data as? Map<*, *>)
                            groupAdminEventTriggeredMap?.let {
                                val userId = it["userId"]
                                    .toString()
                                val userTeamName = it["userName"]
                                    .toString()
                                val isGroupAdmin =
                                    it["isGroupAdmin"] as Boolean
                                showAddOrRemoveGroupAdminAlert(userId, userTeamName, !isGroupAdmin)
                            }
                        }
                    }
                }
            }

            is ChatNavigationEvent -> {
                val chatNavigationEvent = obj
                when (chatNavigationEvent.id) {
                    4 -> {
                        // The same map object is given to the mapper and then sent as route
                        // params. Whatever the mapper puts into it reaches the opened route.
                        val map: MutableMap<String, Any> = HashMap()
                        val flowState = chatNavigationEvent.flowState
                        val reactRoute = RouteMapper.resolveRouteForFlow(flowState, map)
                        reactHomeActivity?.openRoute(
                            routeName = reactRoute.name,
                            navigateWay = FlipNavigate.PUSH,
                            params = map
                        )
                    }

                    13 -> {
                        (baseActivity as? ReactHomeActivity)?.openGroupBottomsheet(
                            chatNavigationEvent.flowState,
                            this
                        )
                    }

                    3 -> {
                        // Same pattern as above, but with Serializable values. The params map is
                        // filled through the mapper call before openRoute reads it.
                        val params = HashMap<String, Serializable>()
                        val reactRoute =
                            RouteMapper.resolveRouteWithParams(params, chatNavigationEvent.flowState)
                        reactHomeActivity?.openRoute(
                            routeName = reactRoute.name,
                            navigateWay = FlipNavigate.PUSH,
                            params = params
                        )
                    }

                    2 -> {
                        // The flow state's extras are copied into a map and passed as the params
                        // of the share invite route.
                        reactHomeActivity?.openRoute(
                            params = chatNavigationEvent.flowState.extras.toMap(),
                            routeName = ReactRoute.ShareGroupInvite.name,
                            navigateWay = FlipNavigate.PUSH
                        )
                    }

                    1 -> {
                        // The map filled by resolveRoute is the one sent as params.
                        val map = HashMap<String, Serializable>()
                        val reactRoute =
                            RouteMapper.resolveRoute(map, chatNavigationEvent.flowState)
                        reactHomeActivity?.openRoute(
                            routeName = reactRoute.name,
                            navigateWay = FlipNavigate.PUSH,
                            params = map
                        )
                    }
                }
            }
        }
    }

    /**
     * Null when the host activity is any other type. Every route opening through it then does
     * nothing.
     */
    val reactHomeActivity: ReactHomeActivity?
        get() = baseActivity as? ReactHomeActivity

    /**
     * Builds the leaderboard adapter only once. If the presenter or its row binding is null,
     * nothing is attached, and a later event of the same id tries again.
     */
    private fun updateList() {
        val binding = viewBinding ?: return
        // Because the adapter is set in the same block, this guard also stops the scroll listener
        // from being added twice.
        if (binding.groupLeaderboard.tourButton.adapter == null) {
            val chatAdapter = BindingListAdapter<UserGlRankVm>()
            val listener = groupChatWindowPresenter?.leaderboardRowItemBinding()
            listener?.let {
                chatAdapter.bind(it)
                // With no presenter, an empty list is submitted, though that path is unreachable
                // because the listener would also be null.
                chatAdapter.submit(groupChatWindowPresenter?.getLeaderBoardItems() ?: emptyList())
                binding.groupLeaderboard.tourButton.adapter = chatAdapter
                binding.groupLeaderboard.tourButton.addOnScrollListener(bandScrollListener)
            }
        }
    }

    /**
     * Chooses make or remove texts from makeGroupAdmin. The positive button calls the matching
     * presenter action. The negative button sends a "cancel" confirmation event tagged with the
     * flow name, and the cross button does nothing.
     */
    fun showAddOrRemoveGroupAdminAlert(userId: String, userTeamName: String, makeGroupAdmin: Boolean) {
        // Nothing is shown when there is no base activity.
        baseActivity?.let { ctx ->
                val title: String
                val message: String
                val cta: String
                // Both branches fill the title and message with the user's team name as the format
                // argument.
                if (makeGroupAdmin) {
                    title = String.format(
                        ctx.resources.getString(R.string.make_group_admin_alert_title),
                        userTeamName
                    )
                    message = String.format(
                        ctx.resources.getString(R.string.make_group_admin_alert_desc),
                        userTeamName
                    )
                    cta = ctx.resources.getString(R.string.make_group_admin_alert_positive_btn)
                } else {
                    title = String.format(
                        ctx.resources.getString(R.string.remove_group_admin_alert_title),
                        userTeamName
                    )
                    message = String.format(
                        ctx.resources.getString(R.string.remove_group_admin_alert_desc),
                        userTeamName
                    )
                    cta = ctx.resources.getString(R.string.yes_remove)
                }
                val alertDialog = AlertBottomSheetDialog(
                    ctx,
                    object : AlertBottomSheetDialog.Listener {
                        override fun onPositiveButtonClicked() {
                            if (makeGroupAdmin)
                                groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
                            else
                                groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
                        }

                        override fun onNegativeButtonClicked() {
                            groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
                                "cancel",
                                if (makeGroupAdmin) "GroupAdminAdditionFlow" else "GroupAdminRemovalFlow"
                            )
                        }

                        override fun onCrossButtonClicked() {
                        }
                    },
                    title, message,
                    cta, null,
                    ctx.resources.getString(R.string.global_cancel), null
                )
                alertDialog.show()
        }
    }

    private fun showExitAndBlockBottomSheet(
        invitorId: Int,
        invitorName: String
    ) {
        // A new sheet is built on each call. Its callbacks forward to the presenter, and only
        // exit-and-block receives the invitor id.
        val bottomSheet = ExitOrBlockUserBottomSheet()
        bottomSheet.invitorName = invitorName
        bottomSheet.actionListener = (object : ExitOrBlockUserBottomSheet.ActionListener {
            override fun onExitClicked() {
                groupChatWindowPresenter?.onExitGroupClicked()
            }

            override fun onExitAndBlockedClicked() {
                groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
            }

            override fun onCancelClicked() {
                groupChatWindowPresenter?.onPopUpCancelClicked()
            }
        })
        // Replaces any earlier reference, so only the latest sheet is dismissed in onDestroyView.
        exitAndBlockBottomSheet = bottomSheet
        bottomSheet.show(childFragmentManager, "exit_block_group")
    }

    override fun onDestroyView() {
        // Detaches the listener before the view is destroyed, so the list stops calling into this
        // fragment's presenter.
        viewBinding?.groupLeaderboard?.let {
            it.tourButton?.removeOnScrollListener(bandScrollListener)
        }
        // Only a sheet still attached is dismissed. Allowing state loss lets the dismissal run
        // even after the fragment's state has been saved.
        if (exitAndBlockBottomSheet != null && exitAndBlockBottomSheet!!.isAdded) {
            exitAndBlockBottomSheet!!.dismissAllowingStateLoss()
        }
        // The parent teardown runs last, after this fragment's own cleanup.
        super.onDestroyView()
    }

    /**
     * Returns null while viewBinding is unset.
     */
    override fun getInputChatMessageView(): CustomEditTextView? {
        return viewBinding?.chatInputBar?.messageText
    }

    /**
     * Returns null while viewBinding is unset.
     */
    override fun getReactionOverlayView(): View? {
        return viewBinding?.reactionOverlay
    }

  /**
   * The layout resource this fragment inflates.
   */
  override  fun getFragmentLayout(): Int {
        return R.layout.fragment_group_chat_window
    }
}
