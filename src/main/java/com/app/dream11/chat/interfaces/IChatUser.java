package com.app.dream11.chat.interfaces;

/** A chat user (Sendbird user with the app's profile data). */
public interface IChatUser {
    String getUserId();

    String getTeamName();

    String getFirstName();

    String getProfilePicUrl();

    String getEncryptedProfilePic();

    String getEncryptedMetaData();

    boolean isCurrentUser();
}
