/*
 * Turns a ReplyMessage into the values a reply preview shows: a sender label, a preview text with
 * a media emoji, and flags for whether to show an image or a GIF. The sender label, the text and
 * the sticker flag are computed once in the constructor, while getHasImage, getShouldShowGif and
 * getFilePath read the message on each call. Touch gestures on the preview go through one listener
 * that forwards them to the optional ReplyMessageHandler.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import com.app.dream11.R;
import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import o.DeprecatedSinceApi;

public final class ReplyToMessageVM {
  private final boolean isSentBySelf;
  /**
   * True only when the custom type is exactly GIF_STICKER_MESSAGE. It decides both the preview
   * text branch and which media flag is set.
   */
  private final boolean messageHasGifSticker;
  private final String messageText;
  private final ReplyMessage replyToMessage;
  private final IMessageViewTouchListener viewLongPressListener;
  private final DeprecatedSinceApi resourceProvider;
  private final String senderName;
  private final ReplyMessageHandler replyMessageHandler;

  public ReplyToMessageVM(ReplyMessage replyToMessage,
                          boolean isSentBySelf,
                          DeprecatedSinceApi resourceProvider,
                          ReplyMessageHandler replyMessageHandler) {
    Intrinsics.checkNotNullParameter(replyToMessage, "replyToMessage");
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");

    this.replyToMessage = replyToMessage;
    this.isSentBySelf = isSentBySelf;
    this.resourceProvider = resourceProvider;
    this.replyMessageHandler = replyMessageHandler;

    // Must be assigned before buildMessageText runs, because that method reads it to pick the
    // sticker branch.
    this.messageHasGifSticker = Intrinsics.areEqual(replyToMessage.getCustomType(), "GIF_STICKER_MESSAGE");
    this.messageText = buildMessageText();
    // Unsupported replies get a generic label. Otherwise the viewer's own replies show the "you"
    // label and other replies show the original sender's nickname.
    if (!replyToMessage.isSupportedReplyMessage()) {
      senderName = resourceProvider.getString(R.string.s_other, new Object[0]);
    } else {
      senderName = isSentBySelf ?
          resourceProvider.getString(R.string.chat_reply_header_you_label, new Object[0]) :
          replyToMessage.getSenderReply().getNickName();
    }

    // Each gesture is forwarded only when a handler was passed in, so a null handler makes every
    // gesture a no-op. The single-click path drops the event.
    this.viewLongPressListener = new IMessageViewTouchListener() {
      @Override
      public void onMessageDoubleTapped(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReplyMessageHandler handler = getReplyMessageHandler();
        if (handler != null) handler.onReplyDoubleTapped(event);
      }

      @Override
      public void onMessageSingleClicked(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReplyMessageHandler handler = getReplyMessageHandler();
        if (handler != null) handler.onReplyMessageClicked();
      }

      @Override
      public void onMessageLongPressed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReplyMessageHandler handler = getReplyMessageHandler();
        if (handler != null) handler.onReplyLongClicked(event);
      }
    };

  }

  public final ReplyMessage getReplyToMessage() {
    return replyToMessage;
  }

  public final boolean isSentBySelf() {
    return isSentBySelf;
  }

  public final IMessageViewTouchListener getViewLongPressListener() {
    return viewLongPressListener;
  }

  public final ReplyMessageHandler getReplyMessageHandler() {
    return replyMessageHandler;
  }

  public final boolean getMessageHasGifSticker() {
    return messageHasGifSticker;
  }

  public final String getMessageText() {
    return messageText;
  }

  // Builds the preview text, prefixing image and GIF/sticker replies with an emoji
  private final String buildMessageText() {
    String messageText = null;

    // Branches are checked in order, so an unsupported message shows the loading-info text even if
    // it is an image or a sticker. Example: a FILE_IMAGE message with empty text gives "📷 "
    // followed by the photo string.
    if (!replyToMessage.isSupportedReplyMessage())
      messageText = resourceProvider.getString(R.string.chat_reply_unsupported_message_loading_info, new Object[0]);
    else if (isFileImageMessage()) {
      if (TextUtils.isEmpty(replyToMessage.getMessageText())) {
        messageText = "📷 " + resourceProvider.getString(R.string.photo, new Object[0]);
      } else messageText = "📷 " + replyToMessage.getMessageText();
    } else if (messageHasGifSticker) {
      // A media type equal to GIPHY's gif name gets 📽 and any other sticker gets 💥, followed by a
      // space and the message text.
      String stickerType = Intrinsics
          .areEqual(replyToMessage.getMediaType(), GPHContentType.gif.name()) ? "📽" : "💥";
      messageText = stickerType + " " + replyToMessage.getMessageText();
    } else {
      messageText = replyToMessage.getMessageText();
    }
    return messageText;
  }

  /**
   * Either image custom type counts as an image for the preview prefix.
   */
  private final boolean isFileImageMessage() {
    return Intrinsics.areEqual(replyToMessage.getCustomType(), "FILE_IMAGE_REPLY_MESSAGE") ||
        Intrinsics.areEqual(replyToMessage.getCustomType(), "FILE_IMAGE");
  }

  public final String getSenderName() {
    return senderName;
  }

  /**
   * True only for a supported, non-sticker reply with a non-empty file path, so a sticker never
   * shows as both an image and a GIF.
   */
  public final boolean getHasImage() {
    CharSequence messageFilePath = replyToMessage.getMessageFilePath();
    return messageFilePath != null && messageFilePath.length() != 0
        && !messageHasGifSticker && replyToMessage.isSupportedReplyMessage();
  }

  public final boolean getShouldShowGif() {
    return messageHasGifSticker && replyToMessage.isSupportedReplyMessage();
  }

  public final String getFilePath() {
    return replyToMessage.getMessageFilePath();
  }

  public interface ReplyMessageHandler {

    void onReplyDoubleTapped(MotionEvent motionEvent);

    void onReplyMessageClicked();

    void onReplyLongClicked(MotionEvent event);
  }
}
