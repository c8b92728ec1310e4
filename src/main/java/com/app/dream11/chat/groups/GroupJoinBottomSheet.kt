/*
 * Shows a bottom sheet that previews a chat group: its members appear in a four-column grid, and
 * the user can cancel. The presenter is created lazily by getScreenPresenter and talks back
 * through onViewEvent. A member-list event fills the grid. Event 2 closes the sheet and passes its
 * GroupChatFlowState either to the listener or, when there is none, to a ReactHomeActivity as a
 * push navigation. Tapping cancel closes the sheet and records a cancel event, and hiding the
 * sheet destroys the presenter.
 */
package com.app.dream11.chat.groups

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import o.BaseBottomSheetDialog as BaseBottomSheet
import base.BasePresenter
import androidx.recyclerview.widget.ConcatAdapter as ConcatenatedAdapter
import o.CountFooterAdapter
import o.GroupJoinBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import common.ChatComponent
import o.PresenterDataEvent as ViewEvent
import com.app.dream11Pro.R

class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null,
) :
    BaseBottomSheet<GroupJoinVM>(
        baseActivity, true, flowState, false, R.style.ChatBottomSheetDialogTheme
    ) {

    /**
     * Stays null until the first getScreenPresenter call, so the cancel handler's safe calls send
     * no event before then.
     */
    var groupJoinPresenter: GroupJoinPresenter? = null
    var flowStateLocal: FlowState? = flowState
    var viewBinding: GroupJoinBinding? = null

    override fun getBindingVariableId(): Int {
        return 25
    }

    override fun getLayout(): Int {
        return R.layout.layout_group_join
    }

    init {
        // If the binding is some other type, the safe cast leaves this null, and every later use
        // goes through ?. so the sheet simply shows no members and ignores taps.
        viewBinding = binding as? GroupJoinBinding

        viewBinding?.textView?.setOnClickListener {
            dismiss()
            // Falls back to an empty channel URL when the presenter or its groupChannel is not
            // loaded yet.
            groupJoinPresenter?.sendGroupJoinPreviewEvents(
                groupJoinPresenter?.groupChannel?.channelUrl ?: "", "cancel"
            )
        }

        // The same view gets a second listener that dismisses the sheet and sends the cancel event
        viewBinding?.textView?.setOnClickListener {
            dismiss()
            groupJoinPresenter?.sendGroupJoinPreviewEvents(
                groupJoinPresenter?.groupChannel?.channelUrl ?: "", "cancel"
            )
        }
    }

    override fun getScreenPresenter(): BasePresenter<GroupJoinVM> {
        // Returns the cached presenter, so the base class and this sheet work with one instance.
        if (groupJoinPresenter != null) {
            return groupJoinPresenter!!
        }
        groupJoinPresenter = ChatComponent.getInstance().createGroupJoinPresenter()
        return groupJoinPresenter!!
    }

    override fun onViewEvent(obj: Any?) {
        super.onViewEvent(obj)
        if (obj is ViewEvent) {
            when (obj.id) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    // This unchecked cast relies on the presenter sending a List of IChatUser with
                    // this id.
                    showMembers(obj.data as List<IChatUser>)
                }
                2 -> {
                    // The sheet is dismissed even when data is null or not a GroupChatFlowState,
                    // and in that case nothing else happens.
                    dismiss()
                    obj.data?.let {
                        (it as? GroupChatFlowState)?.apply {
                            // A supplied listener takes precedence. Otherwise the state's extras
                            // go out as a React Native event only if the host activity is a
                            // ReactHomeActivity.
                            if (listener != null) {
                                listener.onGroupJoin(this)
                            } else {
                                (baseActivity as? ReactHomeActivity)?.emitRNEvent(
                                    extras,
                                    ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun showMembers(list: List<IChatUser>) {
        val userList = list

        val membersAdapter = BindingRecyclerViewAdapter<IChatUser>().apply {
            setItems(userList)
            setItemBinding(ItemBinding.of<IChatUser> { binding, _, _ ->
                binding.set(91, R.layout.adapter_group_preview_member_list)
            })
        }
        // Wrapping the members in a ConcatAdapter lets the count footer sit after the member cells
        // in the same RecyclerView.
        val concatenatedAdapter = ConcatenatedAdapter(membersAdapter)

        pageVM?.let {
            val memberCount = it.groupMemberCount
            // For example, with 8 loaded users and groupMemberCount 11, morePlayers is 3 and the
            // footer shows "+3". There is no footer when the list already covers the count or
            // pageVM is null.
            if (userList.size < memberCount) {
                val morePlayers = memberCount - userList.size
                concatenatedAdapter.addAdapter(
                    CountFooterAdapter(
                        R.layout.adapter_group_member_extra_count, "+$morePlayers"
                    )
                )
            }
        }

        // Each call builds a new layout manager and adapter, replacing whatever list was shown
        // before.
        viewBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        viewBinding?.recyclerView?.adapter = concatenatedAdapter
    }

    override fun onHide() {
        super.onHide()
        groupJoinPresenter?.onDestroy()
    }
}
