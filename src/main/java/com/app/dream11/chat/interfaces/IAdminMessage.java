package com.app.dream11.chat.interfaces;

/** A message posted by the chat admin (not by a member). */
public interface IAdminMessage extends IMessage {
    int getMessageType();

    void setMessageType(int messageType);
}
