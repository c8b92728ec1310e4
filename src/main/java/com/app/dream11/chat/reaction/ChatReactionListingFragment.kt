/*
 * Shows a paginated list of ChatReactionUserItemVM rows, driven by a listing presenter taken from
 * the chat component. The presenter pushes a ChatReactionListingVM into onPageVMUpdate, which
 * binds it and sets up the recycler's paginated adapter once. It also sends numbered
 * PresenterDataEvents to onDataViewEvent, which show errors or warnings, open the message-button
 * menu, or navigate through ReactHomeActivity routes. The presenter's listener comes from the
 * parent bottom sheet on attach and is cleared on detach.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import common.ChatComponent as AppComponentProvider
import base.BasePresenter
import o.ChatReactionListingBinding
import common.ItemListAdapter as ChatReactionUserAdapter
import o.ErrorFeatureResponse as ErrorEvent
import common.MenuRequest
import common.MessageButtonHelper
import common.ChatRouteMapper as ReactRouteResolver
import o.PresenterDataEvent as ViewDataEvent
import java.io.Serializable

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {
  private var viewBinding: ChatReactionListingBinding? = null
  /**
   * Created on first use; the same instance serves as this fragment's presenter, holds the
   * listener and supplies the message-button click handler.
   */
  private val userListingPresenter by lazy {
    AppComponentProvider.getInstance()
        .listingPresenter()
  }

  private val msgButtonHelper: MessageButtonHelper = AppComponentProvider.getInstance().messageButtonHelper()

  private val PAGINATION_THRESHOLD: Int = 2

  override fun onResume() {
    super.onResume()
    hideToolBar()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is null unless the parent fragment is a ChatReactionViewAllBottomSheet.
    userListingPresenter.setListener(
      (parentFragment as? ChatReactionViewAllBottomSheet)?.getReactionBottomSheetListener()
    )
  }

  override fun getFragmentLayout(): Int = R.layout.fragment_chat_reaction_user_listing
  override fun onDetach() {
    // Cleared before detaching so the presenter stops calling back into the bottom sheet.
    userListingPresenter.setListener(null)
    super.onDetach()
  }

  override fun getPresenter(): BasePresenter<ChatReactionListingVM> = userListingPresenter

  override fun onPageVMUpdate(chatReactionListingVM: ChatReactionListingVM?) {
    // The page's binding takes its model as variable vm (92), as ChatReactionListingBinding reads it.
    rootBinding?.setVariable(BR.vm, chatReactionListingVM)
    chatReactionListingVM?.let {
      // The adapter is built only once; later updates leave the existing adapter and its items in
      // place. If the binding is still null, the setup waits for a later update.
      if (viewBinding?.recyclerView?.adapter == null) {
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        viewBinding?.recyclerView?.setPaginatedAdapter(
            ChatReactionUserAdapter<ChatReactionUserItemVM>()
                .also { adapter ->
                  adapter.setItems(it.userList)
                  adapter.setItemBinding(it.itemBinding)
                }, it.paginationVM
        )
        viewBinding?.recyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
      }
    }
  }

  override fun onDataViewEvent(event: Any?) {
    super.onDataViewEvent(event)
    if (event is ViewDataEvent) {
      when (event.id) {
        // Errors are anchored to the parent fragment view's parent, not to this fragment's own
        // view.
        0 -> {
          (event.data as? ErrorEvent)?.let {
            (parentFragment?.view?.parent as? View)?.let { view -> showError(view, "", (it.data as? common.ErrorInfo)?.message) }
          }
        }
        1 -> {
          // The data is expected to pair start-chat info with the tapped user row; anything else
          // fails the cast and is ignored.
          val pairU = event.data as?
              Pair<ChannelAndConnectionInfoQuery.StartChat, ChatReactionUserItemVM>
          pairU?.let {
            val connectionStatus = SocialHelper.getUserConnectionStatus(pairU.first.connectionInfo)
            // The user id falls back to -1 when it is null. The request must be set before show()
            // is called.
            msgButtonHelper.request = MenuRequest(
                connectionStatus,
                pairU.first.channelInfo?.channelUrl,
                pairU.second.teamName,
                pairU.second.userId?.toInt() ?: -1,
                pairU.second.userGuid,
                null,
                userListingPresenter.messageButtonClickHandler,
                context,
                "reaction_bottom_sheet", "reaction_bottom_sheet"
            )
            msgButtonHelper.show()
          }
        }
        2 -> {
          (event.data as? String)?.let {
            (parentFragment?.view?.parent as? View)?.let { view ->
              showWarningSnackBar(
                  view, "", it
              )
            }
          }
        }
        3 -> {
          val isCommunityProfileOpened = event.data as? FlowState
          isCommunityProfileOpened?.let {
            // resolveRoute fills this empty map with the route's parameters. Nothing opens if it
            // returns null or the activity is not a ReactHomeActivity.
            HashMap<String, Serializable>().run {
              ReactRouteResolver.resolveRoute(it, this)?.let { route ->
                (getActivity() as? ReactHomeActivity)?.openRoute(
                    this, route.name, FlipNavigate.PUSH
                )
              }
            }
          }
        }
        4 -> {
          if (event.data is FlowState) {
            val map: HashMap<String, Serializable> = hashMapOf()
            // Only FlowState data is handled. It is cast to MessageRequestFormFlowstate, and the
            // filled map is pushed with the resolved route name.
            ReactRouteResolver.resolveRoute(event.data as MessageRequestFormFlowstate, map).name.apply {
              (activity as?
                  ReactHomeActivity)?.openRoute(
                  map,
                  this, FlipNavigate.PUSH
              )
            }
          }
        }
        // The flow state's extras become the parameters of the DM chat window route.
        5 -> {
          (event.data as? FlowState)
              ?.let {
                (activity as? ReactHomeActivity)?.openRoute(
                    it.extras.toMap(),
                    com.garmeza.feature.react.ReactRoute.DMChatWindow.name,
                    FlipNavigate.PUSH
                )
              }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Caches the typed binding that onPageVMUpdate uses to configure the recycler.
    viewBinding = getRootBinding() as? ChatReactionListingBinding
  }
}
