/*
 * Wraps a Sendbird BaseMessage as the shared base of the chat message models. The constructor
 * copies the message's creation time, id, custom type and data into fields and keeps the original
 * message for later use. Subclasses supply the sender, text and state. This class turns text and
 * file messages into a ReplyMessage for quoting, and turns the Sendbird reactions on a message
 * into ChatReactionData tied to the signed-in user. The copied fields are snapshots: setters
 * change them without touching the stored Sendbird message.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import o.TimeFormatter;

public abstract class BaseChatMessage implements IMessage {


    private String readableTimestamp;
    private long messageTimestamp;
    private long messageId;
    private String customType;
    private String data;
    /**
     * Stays null until setParentMessage is called, because the constructor never fills it.
     */
    private ReplyMessage parentMessage;
    private BaseMessage sendbirdBaseMessage;

    public BaseChatMessage(BaseMessage baseMessage) {
        // The readable form is computed once here from createdAt. A later setMessageTimestamp does
        // not refresh it, so callers that change the time must also set the readable text.
        readableTimestamp = TimeFormatter.formatTimestamp(baseMessage.getCreatedAt());
        messageTimestamp = baseMessage.getCreatedAt();
        messageId = baseMessage.getMessageId();
        customType = baseMessage.getCustomType();
        data = baseMessage.getData();
        sendbirdBaseMessage = baseMessage;
    }

    @Override
    public String getReadableTimestamp() {
        return readableTimestamp;
    }

    @Override
    public void setReadableTimestamp(String readableTimestamp) {
        this.readableTimestamp = readableTimestamp;
    }

    @Override
    public long getMessageTimestamp() {
        return messageTimestamp;
    }

    @Override
    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    @Override
    public long getMessageId() {
        return messageId;
    }

    @Override
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getCustomType() {
        return customType;
    }

    @Override
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage parentMessage) {
        this.parentMessage = parentMessage;
    }

    @Override
    public BaseMessage getSendbirdBaseMessage() {
        return sendbirdBaseMessage;
    }

    @Override
    public void setSendbirdBaseMessage(BaseMessage sendbirdBaseMessage) {
        this.sendbirdBaseMessage = sendbirdBaseMessage;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {

        // Any exception while reading the sender or media fields makes the method return null
        // instead of a partial reply, which is the same result as for unsupported message types.
        try {

            // Only text and file messages are converted
            if (this instanceof ITextMessage || this instanceof IFileMessage) {

                if (this.getSender() == null) {
                    return null;
                }

                IChatUser user = this.getSender();
                // A missing user id or team name becomes an empty string, so ReplyMessageSender
                // always gets non-null values for those two, while the metadata and profile
                // picture may stay null.
                String userName = "";
                String teamName = "";
                String profileImage = null;
                String encryptedMetaData = null;


                if (user != null) {
                    userName = user.getUserId();
                    if (userName == null) {
                        userName = "";
                    }
                }

                if (user != null) {
                    teamName = user.getTeamName();
                    if (teamName == null) {
                        teamName = "";
                    }
                }

                if (user != null) {
                    encryptedMetaData = user.getEncryptedMetaData();
                }

                if (user != null) {
                    profileImage = user.getEncryptedProfilePic();
                }

                ReplyMessageSender sender = new ReplyMessageSender(userName, teamName, encryptedMetaData, profileImage);

                String type = this.getCustomType();
                long messageId = this.getMessageId();
                long createdAt = this.getMessageTimestamp();
                String message = this.getMessage();

                String data = null;
                String url = null;
                String id = null;

                // Gif/sticker media is checked before file, so a message implementing both takes
                // its type, id and URL from the media accessors. Plain text messages leave data,
                // url and id null.
                if (this instanceof IGifStickerMediaMessage) {
                    data = ((IGifStickerMediaMessage) this).getMediaType();
                    id = ((IGifStickerMediaMessage) this).getMediaId();
                    url = ((IGifStickerMediaMessage) this).getMediaUrl();
                } else if (this instanceof IFileMessage) {
                    url = ((IFileMessage) this).getFileUrl();
                }

                return new ReplyMessage(1, type, message, url, messageId, createdAt, sender, data, id);

            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    @Override
    public ChatReactionData getReactionData(BaseMessage baseMessage) {
        // Returns null, not an empty object, when the message is null or carries no reactions.
        ChatReactionData chatReactionData = null;

        if (baseMessage != null) {
            List reactions = baseMessage.getReactions();
            if (reactions != null && !reactions.isEmpty()) {
                Iterable iterable = (Iterable)reactions;
                // The list is sized to the reaction count up front. Each Sendbird Reaction becomes
                // a ChatReactionModel holding its key and the ids of the users who reacted.
                Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
                for (Object item : iterable) {
                    Reaction reaction = (Reaction) item;
                    destination.add(new ChatReactionModel(reaction.getKey(), reaction.getUserIds()));
                }

                List finalList = (List)destination;
                User user = SendbirdChat.getCurrentUser();
                // The current Sendbird user's id is passed along with the list, or null when no
                // user is connected.
                String id = user != null ? user.getUserId() : null;
                ChatReactionData chatReactionData2 = new ChatReactionData(finalList, id);
                chatReactionData = chatReactionData2;
            }
        }
        return chatReactionData;
    }

}
