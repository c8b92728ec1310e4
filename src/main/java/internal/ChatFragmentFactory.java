/*
 * Maps a flow state to the fragment that displays it and hands the flow state to that fragment.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.chat.reaction.ChatReactionListingFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

public final class ChatFragmentFactory {
    public static final ChatFragmentFactory INSTANCE = new ChatFragmentFactory();

    private ChatFragmentFactory() {
    }

    public static BaseFragment createFragment(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        FlowStates state = flowState.getFlowState();
        BaseFragment fragment;
        // Only the reaction user listing has a dedicated fragment; every other state yields a
        // plain BaseFragment.
        switch (state) {
            case CHAT_REACTION_USER_LISTING:
                fragment = new ChatReactionListingFragment();
                break;
            default:
                fragment = new BaseFragment();
                break;
        }
        // Set after the switch, so each fragment gets its flow state whichever branch created it.
        fragment.setFlowState(flowState);
        return fragment;
    }
}
