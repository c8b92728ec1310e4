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
import o.BaseBottomSheet
import o.BasePresenter
import o.ConcatenatedAdapter
import o.CountFooterAdapter
import o.ExtrasUtils
import o.GroupJoinBinding
import o.KeyListenerHelper
import o.MemberAdapter
import o.RestrictToScope
import o.ViewEvent

/**
 * Bottom sheet listing a group's members before joining. On a join result it passes the
 * GroupChatFlowState to the listener, or opens the group chat window route when there is no
 * listener.
 */
class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null,
) :
    BaseBottomSheet<GroupJoinVM>(
        baseActivity, true, flowState, false, 2131951930
    ) {

    var groupJoinPresenter: GroupJoinPresenter? = null
    var flowStateLocal: FlowState? = flowState
    var viewBinding: GroupJoinBinding? = null

    override fun getBindingVariableId(): Int {
        return 25
    }

    override fun getLayout(): Int {
        return 2131558819
    }

    init {
        viewBinding = getBinding() as? GroupJoinBinding

        viewBinding?.cancelButton?.setOnClickListener {
            dismiss()
            groupJoinPresenter?.sendGroupJoinPreviewEvents(
                groupJoinPresenter?.getGroupChannel()?.getChannelUrl() ?: "", "cancel"
            )
        }

        // The same view gets a second listener that only dismisses the sheet
        viewBinding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The presenter is created on the first call and reused on later calls, so events and teardown
     * act on the same instance.
     */
    override fun getScreenPresenter(): BasePresenter<GroupJoinVM> {
        if (groupJoinPresenter != null) {
            return groupJoinPresenter!!
        }
        groupJoinPresenter = RestrictToScope.getFeature().createGroupJoinPresenter()
        return groupJoinPresenter!!
    }

    override fun onViewEvent(obj: Any?) {
        super.onViewEvent(obj)
        if (obj is ViewEvent) {
            when (obj.type) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    showMembers(obj.data as List<IChatUser>)
                }
                // The sheet closes before any hand-off. Data that is not a GroupChatFlowState is
                // ignored. With no listener, navigation happens only when the host is a
                // ReactHomeActivity.
                2 -> {
                    dismiss()
                    obj.data?.let {
                        (it as? GroupChatFlowState)?.apply {
                            if (listener != null) {
                                listener.onGroupJoin(this)
                            } else {
                                (baseActivity as? ReactHomeActivity)?.openReactRoute(
                                    ExtrasUtils.toMap(extras) as Map<*, *>,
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

        val membersAdapter = MemberAdapter<IChatUser>().apply {
            setItems(userList)
            setBinder(KeyListenerHelper.create { binding, _, _ ->
                binding.bindVariable(91, 2131558481)
            })
        }
        val concatenatedAdapter = ConcatenatedAdapter(membersAdapter)

        pageVM?.let {
            val memberCount = it.groupMemberCount
            // The footer counts members not in the list. For example, 12 members with 8 listed
            // shows "+4". No footer is added when the list already covers the count.
            if (userList.size < memberCount) {
                val morePlayers = memberCount - userList.size
                concatenatedAdapter.addAdapter(
                    CountFooterAdapter(
                        2131558479, "+$morePlayers"
                    )
                )
            }
        }

        // Members are laid out four per row, scrolling vertically.
        viewBinding?.membersRecyclerView?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        viewBinding?.membersRecyclerView?.adapter = concatenatedAdapter
    }

    override fun onHide() {
        super.onHide()
        // The presenter is torn down every time the sheet hides.
        groupJoinPresenter?.onDestroy()
    }
}
