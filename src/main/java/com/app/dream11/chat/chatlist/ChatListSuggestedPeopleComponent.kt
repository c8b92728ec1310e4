/*
 * Shows the chat list's suggested-people section as a FrameLayout whose layout and presenter come
 * from an anonymous ComponentHelper. The owning screen calls the setters, which forward values to
 * the presenter. The presenter calls back through the RecommendedProfileListener methods and
 * through view events delivered to onViewEvent. Each navigation path builds a map of route data
 * and pushes a React route on the hosting ReactHomeActivity; with any other host context,
 * navigation does nothing. Message button taps go instead to the shared MessageButtonHelper.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import common.ProfileCallback as ChatListCallback
import o.PresenterDataEvent as ChatListEvent
import o.ChatListPresenter as ChatListRecommendedProfilePresenter
import o.RecommendedProfilePageVM as ChatListView
import common.ChatComponent as ChatPresenterProvider
import common.MessageButtonClick
import common.MessageButtonHelper
import common.ProfileRecommendationItemVM as RecommendedProfile
import o.RecommendedProfilePresenter as RecommendedProfileContract
import o.SuggestionGroup as RecommendedProfileList
import common.ChatRouteMapper as RouteMapper

class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfileContract.RecommendedProfileListener {
    /**
     * Shared helper taken from the ChatPresenterProvider singleton when the view is constructed;
     * messageButtonClick hands each click to it and then calls reset on the same instance.
     */
    val msgButtonHelper: MessageButtonHelper = ChatPresenterProvider.getInstance()
        .messageButtonHelper
    /**
     * Built in a property initializer, so it is ready once either constructor has returned; its
     * presenter comes from getScreenPresenter below.
     */
    val componentHelper: ComponentHelper<ChatListView> =
        object : ComponentHelper<ChatListView>(this) {
            override fun getLayout(): Int {
                return R.layout.chat_list_suggested_people
            }

            override fun getBindingVariableId(): Int {
                return 11
            }

            // Passes this component rather than the helper, so the presenter's listener callbacks
            // land on startRnRecommendedProfileFlow, setProfileAdapter and messageButtonClick in
            // this class.
            override fun getScreenPresenter(): ChatListRecommendedProfilePresenter {
                return ChatPresenterProvider.getInstance()
                    .createRecommendedProfilePresenter(this@ChatListSuggestedPeopleComponent)
            }

            override fun onViewEvent(data: Any) {
                super.onViewEvent(data)
                // The base handling always runs first; events of any other type, or with an id
                // outside 1 to 4, get nothing more.
                if (data is ChatListEvent) {
                    // 1: user picker, 2: DM chat window, 3 and 4: route resolved from the flow state
                    when (data.id) {
                        1 -> {
                            // Because of type erasure, this cast only checks that the payload is a
                            // Map; a payload of another type gives null and no route opens.
                            val startConversationMap = data.data as? Map<String, Any>?
                            if (startConversationMap != null) {
                                val context = this@ChatListSuggestedPeopleComponent.context
                                // Only a ReactHomeActivity can open routes; with any other context
                                // the expression yields null and the safe call skips openRoute, so
                                // the tap does nothing.
                                if (context is ReactHomeActivity) {
                                    context
                                } else {
                                    null
                                }?.openRoute(
                                    startConversationMap,
                                    ReactRoute.UserPicker.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }

                        2 -> {
                            // Payloads that are not a FlowState cast to null and are ignored;
                            // otherwise the flow state's extras become the DM chat window's route
                            // data.
                            val startConversationFlowState = data.data as? FlowState?
                            if (startConversationFlowState != null) {
                                val context = this@ChatListSuggestedPeopleComponent.context
                                if (context is ReactHomeActivity) {
                                    context
                                } else {
                                    null
                                }?.openRoute(
                                    startConversationFlowState.extras.toMap() as Map<String, Any>,
                                    ReactRoute.DMChatWindow.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }

                        3 -> {
                            val flowState = data.data as? FlowState
                            if (flowState != null) {
                                // Starts empty and is passed to resolveRoute with the flow state;
                                // the same map then goes to openRoute, so any entries resolveRoute
                                // adds become the route's data.
                                val routeData = HashMap<String, Serializable>()
                                val route = RouteMapper.resolveRoute(flowState, routeData)
                                // A null route from resolveRoute means this flow state leads to no
                                // navigation.
                                if (route != null) {
                                    val context = this@ChatListSuggestedPeopleComponent.context
                                    if (context is ReactHomeActivity) {
                                        context
                                    } else {
                                        null
                                    }?.openRoute(
                                        routeData,
                                        route.name,
                                        FlipNavigate.PUSH
                                    )
                                }
                            }
                        }

                        4 -> {
                            val messageFormFlowstate = data.data as? MessageRequestFormFlowstate
                            if (messageFormFlowstate != null) {
                                // Same map handling as case 3, here driven by a
                                // MessageRequestFormFlowstate.
                                val routeData = HashMap<String, Serializable>()
                                val route = RouteMapper.resolveRoute(messageFormFlowstate, routeData)
                                val context = this@ChatListSuggestedPeopleComponent.context
                                if (context is ReactHomeActivity) {
                                    context
                                } else {
                                    null
                                }?.openRoute(
                                    routeData,
                                    route.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }
                    }
                }
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Like the other setters, this uses a safe cast, so a presenter of any other type turns the
     * call into a no-op.
     */
    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setShouldMakeNetworkCall(
            shouldMakeNetworkCall
        )
    }

    fun setCallback(callback: ChatListCallback) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setCallback(callback)
    }

    fun setChatListSize(chatListSize: Int) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.updateChannelCount(
            chatListSize
        )
    }

    fun setRecommendedProfiles(data: RecommendedProfileList) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setRecommendedProfiles(
            data
        )
    }

    override fun startRnRecommendedProfileFlow(source: String, title: String) {
        val routeData = HashMap<String, Any>()
        routeData["source"] = source
        routeData["screenTitle"] = title
        // These non-null casts require the presenter to be a ChatListRecommendedProfilePresenter;
        // any other presenter throws ClassCastException here.
        routeData["selfId"] = (componentHelper.presenter as ChatListRecommendedProfilePresenter).userId
        routeData["showRecommendationReasons"] =
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).showRecommendationReasons
        routeData["shouldShowMessageCTA"] = true
        // isNewFlow true selects NewRecommendedProfile; false, null, or a presenter of another
        // type falls back to RecommendedProfile.
        val reactData =
            if ((componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.isNewFlow == true)
                ReactRoute.NewRecommendedProfile
            else
                ReactRoute.RecommendedProfile
        // A local val shadows the view's context property so the is-check below can smart-cast it
        // to ReactHomeActivity.
        val context = context
        if (context is ReactHomeActivity) {
            context
        } else {
            null
        }?.openRoute(
            routeData,
            reactData.name,
            FlipNavigate.PUSH
        )
    }

    /**
     * Left empty; this view does no adapter setup when the presenter asks for it.
     */
    override fun setProfileAdapter() {}

    /**
     * Builds a MessageButtonClick from the tapped profile with no conversation id and the fixed
     * widget tag recommended_profiles; a null reason becomes an empty itemId. The buttonValues
     * read uses a non-null cast, so it needs the presenter type from getScreenPresenter.
     */
    override fun messageButtonClick(recommendedProfile: RecommendedProfile, source: String?) {
        msgButtonHelper.handleClick(
            MessageButtonClick(
                connectionStatus = recommendedProfile.profile.user.connectionStatus,
                name = recommendedProfile.name,
                dp = recommendedProfile.imageUrl.get(),
                teamId = recommendedProfile.teamId,
                userName = recommendedProfile.profile.user.userName,
                conversationId = null,
                buttonValues = (componentHelper.presenter as ChatListRecommendedProfilePresenter).buttonValues,
                context = context,
                widget = "recommended_profiles",
                sc = source,
                itemId = recommendedProfile.reason ?: ""
            )
        )
        // Runs straight after handleClick on the same shared helper instance that every click goes
        // through.
        msgButtonHelper.reset()
    }

    fun setFindContactVisibility(visibility: Boolean) {
        // The is-check followed by a cast has the same effect as the safe casts in the other
        // setters: other presenter types are skipped.
        if (componentHelper.presenter is ChatListRecommendedProfilePresenter) {
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).setFindContactVisibility(
                visibility
            )
        }
    }

    fun setSource(source: String) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setSource(source)
    }
}
