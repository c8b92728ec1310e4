package com.app.dream11.chat.interfaces;

/** A file (image) message. */
public interface IFileMessage extends IMessage {
    String getFileUrl();

    void setFileUrl(String fileUrl);

    boolean isImageFile();
}
