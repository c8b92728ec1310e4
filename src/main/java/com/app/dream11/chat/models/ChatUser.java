package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.user.User;

/**
 * A Sendbird user with the app's profile data: the team name is the Sendbird nickname, the first
 * name comes from the decrypted metadata, the picture from the decrypted profile URL.
 */
public class ChatUser implements IChatUser {
    private final User user;
    private final String firstName;
    private final String profilePicUrl;
    private final boolean isCurrentUser;

    public ChatUser(User user, String firstName, String profilePicUrl, boolean isCurrentUser) {
        this.user = user;
        this.firstName = firstName;
        this.profilePicUrl = profilePicUrl;
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public String getUserId() {
        return user.getUserId();
    }

    @Override
    public String getTeamName() {
        return user.getNickname();
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public String getEncryptedProfilePic() {
        return user.getProfileUrl();
    }

    @Override
    public String getEncryptedMetaData() {
        return com.app.dream11.chat.ChatUserMetaDataKt.getUserMetaData(user);
    }

    @Override
    public boolean isCurrentUser() {
        return isCurrentUser;
    }
}
