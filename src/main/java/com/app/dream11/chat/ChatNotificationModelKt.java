/*
 * Builds ChatNotificationModel objects that pair a ChatChannelInfo with a ChatMessageInfo, either
 * from a JSON payload or from a live channel and message. Both paths replace absent strings with
 * empty text, because the model constructors reject null. They leave the sender null when there is
 * none to show. Exceptions raised while reading the JSON reach the caller unchanged through
 * sneakyThrow.
 */
package com.app.dream11.chat;

import android.content.Context;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import o.ImageUrlHelper;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChatNotificationModelKt {
    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            // "channel" is required: getJSONObject throws JSONException when it is missing or not
            // an object, and the catch below passes that exception up as is. The other fields use
            // optString, which returns empty text instead of failing.
            JSONObject channelJson = jsonObject.getJSONObject("channel");
            String channelUrl = channelJson.optString("channel_url", "");
            Intrinsics.checkNotNullExpressionValue(channelUrl, "chatChannelInfoJsonObjec\u2026String(\"channel_url\", \"\")");
            String channelName = channelJson.optString("name", "");
            Intrinsics.checkNotNullExpressionValue(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
            // Even with no default given, optString returns an empty string for a missing key, so
            // the channel custom type is never null here.
            String channelType = channelJson.optString("custom_type");
            Intrinsics.checkNotNullExpressionValue(channelType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
            String coverUrl = channelJson.optString("cover_img_url", "");
            Intrinsics.checkNotNullExpressionValue(coverUrl, "chatChannelInfoJsonObjec\u2026ring(\"cover_img_url\", \"\")");
            ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelUrl, channelName, channelType, coverUrl);
            // "sender" is optional; when it is absent the message carries a null sender.
            JSONObject senderJson = jsonObject.optJSONObject("sender");
            ChatSenderInfo chatSenderInfo = null;
            if (senderJson != null) {
                // The raw profile_url is resolved through ImageUrlHelper using the application
                // instance, and a null result is stored as an empty string.
                String profileUrl = ImageUrlHelper.get((Context) DreamApplication.getInstance()).resolve(senderJson.optString("profile_url", ""));
                ChatSenderInfo senderInfo = new ChatSenderInfo(senderJson.optString("id", ""), senderJson.optString("name", ""), profileUrl == null ? "" : profileUrl);
                chatSenderInfo = senderInfo;
            }
            String messageId = jsonObject.optString("message_id");
            Intrinsics.checkNotNullExpressionValue(messageId, "jsonObject.optString(\"message_id\")");
            String messageText = jsonObject.optString("message");
            Intrinsics.checkNotNullExpressionValue(messageText, "jsonObject.optString(\"message\")");
            String customType = jsonObject.optString("custom_type", "");
            Intrinsics.checkNotNullExpressionValue(customType, "jsonObject.optString(\"custom_type\", \"\")");
            String data = jsonObject.optString("data", "");
            Intrinsics.checkNotNullExpressionValue(data, "jsonObject.optString(\"data\", \"\")");
            return new ChatNotificationModel(chatChannelInfo, new ChatMessageInfo(messageId, messageText, customType, data, chatSenderInfo));
        } catch (Throwable throwable) {
            // Catching Throwable covers runtime exceptions as well as JSONException, and each one
            // is rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo, IMessage message) {
        Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
        Intrinsics.checkNotNullParameter(message, "message");
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelInfo.getChannelUrl(), channelInfo.getChannelName(), channelInfo.getChannelType(), channelInfo.getChannelProfileUrl());
        IChatUser sender = message.getSender();
        ChatSenderInfo chatSenderInfo = null;
        // Admin template messages never get a sender, even when getSender returns one.
        if (!(message instanceof IAdminTemplateMessage) && sender != null) {
            String profilePicUrl = sender.getProfilePicUrl();
            chatSenderInfo = new ChatSenderInfo(sender.getUserId(), sender.getTeamName(), profilePicUrl == null ? "" : profilePicUrl);
        }
        // The numeric id is stored as decimal text, for example 1024 becomes "1024", which matches
        // the string id read from JSON.
        long messageId = message.getMessageId();
        String messageText = message.getMessage();
        if (messageText == null) {
            messageText = "";
        }
        // getCustomType and getData are passed on unchecked, so a null from either makes the
        // ChatMessageInfo constructor throw.
        return new ChatNotificationModel(chatChannelInfo, new ChatMessageInfo(String.valueOf(messageId), messageText, message.getCustomType(), message.getData(), chatSenderInfo));
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
