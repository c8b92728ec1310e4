/*
 * Builds an admin-message model from a Sendbird AdminMessage and rewrites its text from the JSON
 * in the message's data field. The constructor reads the event type and reason and sets
 * messageType to 1 or -1, or leaves it at 0. It then uses the users array to build a sentence for
 * a join, a leave or an admin-role change, swapping in "You" when the current Sendbird user is
 * among the listed users. The sender fields, link preview and message state are plain holders; the
 * state starts as SENT and localId is always empty.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.user.User;

import java.util.Objects;

import o.LinkMetadata;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatAdminMessage extends BaseChatMessage implements IAdminMessage {
    
    private ChatMessageState messageState;
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    private int messageType;
    private IChatUser sender;
    private LinkMetadata linkPreview;

    public ChatAdminMessage(AdminMessage adminMessage) {
        super(adminMessage);
        this.messageState = ChatMessageState.SENT;
        this.message = adminMessage.getMessage();
        this.localId = "";

        // Non-JSON data, a user without a nickname or user_id, or any other parse failure lands in
        // the catch, which restores the original admin text. A messageType set before the failure
        // stays as it was.
        try {
            JSONObject dataJson = new JSONObject(adminMessage.getData());
            String messageType = dataJson.optString("type", "");
            String reason = dataJson.optString("reason", "");

            // 1 for joins and promotions to operator, -1 for leaves and demotions
            if (!Objects.equals(messageType, "USER_JOIN") && (!Objects.equals(messageType, "USER_ROLE_CHANGE") || !Objects.equals(reason, "USER_TO_OPERATOR"))) {
                // Any other type, or a role change with another reason, leaves messageType at its
                // default of 0.
                if (Objects.equals(messageType, "USER_LEAVE") || Objects.equals(messageType, "USER_ROLE_CHANGE") && Objects.equals(reason, "OPERATOR_TO_USER")) {
                    this.setMessageType(-1);
                }
            } else {
                this.setMessageType(1);
            }
            if (dataJson.has("users")) {
                JSONArray users = dataJson.getJSONArray("users");
                int userCount = users.length();

                if (userCount > 0) {
                    // The first user's nickname is the name used in every sentence built below,
                    // unless it is replaced by You.
                    String adminName = (new JSONObject(users.get(0).toString())).getString("nickname");
                    boolean isCurrentUserInList = false;
                    int printMsg = 0;

                    // Stops at the first user whose user_id equals the current user's id. With no
                    // connected user, the loop finds nothing and the flag stays false.
                    while (printMsg < userCount) {
                        String userId = (new JSONObject(users.get(printMsg).toString())).getString("user_id");
                        if (SendbirdChat.getCurrentUser() != null) {
                            User currentUser = SendbirdChat.getCurrentUser();
                            if (Objects.equals(currentUser != null ? currentUser.getUserId() : null, userId)) {
                                isCurrentUserInList = true;
                                break;
                            }
                        }
                        ++printMsg;
                    }

                    // Role changes are reworded only for a single user. With more users, or with a
                    // reason other than the two below, the original text is kept.
                    if (Objects.equals(messageType, "USER_ROLE_CHANGE") && users.length() == 1) {
                        if (Objects.equals(reason, "USER_TO_OPERATOR")) {
                            this.setMessage(adminName + " is now a group admin");
                        } else if (Objects.equals(reason, "OPERATOR_TO_USER")) {
                            this.setMessage(adminName + " is no longer a group admin");
                        }

                    } else if (Objects.equals(messageType, "USER_JOIN")) {
                        // The check covers the whole list, so the first name becomes You whenever
                        // the current user is among those who joined, even if listed after someone
                        // else.
                        if (isCurrentUserInList) {
                            adminName = "You";
                        }

                        int remainingUsers;
                        // Example: 1 user gives "X joined". With 2 users, 2 - 2 >= 1 fails, giving
                        // "X and 1 other joined". With 5 users, 5 - 2 >= 1 holds, giving "X and 4
                        // others joined".
                        if (users.length() == 1) {
                            this.setMessage(adminName + " joined");
                        } else if (users.length() - 2 >= 1) {
                            remainingUsers = users.length();
                            this.setMessage(adminName + " and " + (remainingUsers - 1) + " others joined");
                        } else {
                            this.setMessage(adminName + " and 1 other joined");
                        }

                    } else {
                        // Leave messages that name several users keep the original text.
                        if (Objects.equals(messageType, "USER_LEAVE") && users.length() == 1) {
                            if (isCurrentUserInList) {
                                this.setMessage("You left");
                            } else {
                                this.setMessage(adminName + " left");
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            this.setMessage(adminMessage.getMessage());
        }

    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public LinkMetadata getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkMetadata linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public int getMessageType() {
        return this.messageType;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

}
