package com.app.dream11.chat;

import java.io.Serializable;

/**
 * One chat message as a notification shows it: its channel and the message. Group chats are titled
 * by the group and show "sender: text"; one-to-one chats are titled by the sender.
 */
public final class ChatNotificationModel implements Serializable {
    private final ChatChannelInfo chatChannelInfo;
    private final ChatMessageInfo chatMessageInfo;

    public ChatNotificationModel(ChatChannelInfo chatChannelInfo, ChatMessageInfo chatMessageInfo) {
        this.chatChannelInfo = chatChannelInfo;
        this.chatMessageInfo = chatMessageInfo;
    }

    public ChatChannelInfo getChatChannelInfo() {
        return chatChannelInfo;
    }

    public ChatMessageInfo getChatMessageInfo() {
        return chatMessageInfo;
    }

    public String getChatId() {
        return chatChannelInfo.getId();
    }

    private boolean isGroupChat() {
        return "GROUP_CHAT".equals(chatChannelInfo.getCustomType());
    }

    private String getSenderName() {
        ChatSenderInfo sender = chatMessageInfo.getMessageSender();
        return sender == null ? null : sender.getTeamName();
    }

    public String getChatNotificationTitle() {
        String sender = getSenderName();
        return isGroupChat() || sender == null || sender.isEmpty() ? chatChannelInfo.getName() : sender;
    }

    public String getFinalMessageText() {
        String text = chatMessageInfo.getMessageTextWithIcons();
        String sender = getSenderName();
        return isGroupChat() && sender != null && !sender.isEmpty() ? sender + ": " + text : text;
    }

    public String getChatNotificationPicUrl() {
        ChatSenderInfo sender = chatMessageInfo.getMessageSender();
        return isGroupChat() || sender == null ? chatChannelInfo.getCoverUrl() : sender.getProfilePic();
    }
}
