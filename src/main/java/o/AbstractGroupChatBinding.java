package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

import internal.ChatWindowInputBarBaseBinding;

/**
 * Binding base of fragment_group_chat_window (the group chat window: toolbar, leaderboard band,
 * message list, exit-or-continue band, input bar or the reason one can't write, reaction overlay);
 * GroupChatBinding is the generated implementation, GroupChatWindowFragment its user.
 */
public abstract class AbstractGroupChatBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final ConstraintLayout rootLayout;
    public final FrameLayout inputBarFrame;
    public final FrameLayout exitAndContinueButton;
    public final GroupLeaderboardBinding groupLeaderboard;
    public final ChatWindowBinding chatWindow;
    public final ChatWindowInputBarBaseBinding chatInputBar;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView groupFrozenMessage;
    public final D11TextView muteMessage;

    @Bindable
    protected GroupChatVM mGroupChatVM;

    protected AbstractGroupChatBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarContainer, ConstraintLayout rootLayout, FrameLayout inputBarFrame,
            FrameLayout exitAndContinueButton, GroupLeaderboardBinding groupLeaderboard, ChatWindowBinding chatWindow,
            ChatWindowInputBarBaseBinding chatInputBar, ChatReactionOverlayView reactionOverlay,
            D11TextView groupFrozenMessage, D11TextView muteMessage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.rootLayout = rootLayout;
        this.inputBarFrame = inputBarFrame;
        this.exitAndContinueButton = exitAndContinueButton;
        this.groupLeaderboard = groupLeaderboard;
        this.chatWindow = chatWindow;
        this.chatInputBar = chatInputBar;
        this.reactionOverlay = reactionOverlay;
        this.groupFrozenMessage = groupFrozenMessage;
        this.muteMessage = muteMessage;
    }

    public abstract void setGroupChatVM(GroupChatVM groupChatVM);
}
