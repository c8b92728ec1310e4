package com.app.dream11.chat.interfaces;

/** A text message (user message). */
public interface ITextMessage extends IMessage {
}
