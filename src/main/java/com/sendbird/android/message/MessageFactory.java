/*
 * Turns message data into message objects. Server data arrives in one of three forms: a received
 * socket command, a type name plus a JSON payload, or a JSON object with a channel URL and type.
 * All three converge on one private switch that picks a user, file, multiple-files or admin
 * message. Separate overloads build local messages from create params, pending copies of existing
 * messages aimed at another channel, and scheduled messages in a group channel. The static method
 * on the outer class forwards to the companion.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageFactory {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null for any command that is not a received socket command, and null when the
         * command type does not resolve to a message type. The status is set to SUCCEEDED after
         * construction, so it overrides whatever the constructor derived from the JSON.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull Command command) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            if (!(command instanceof ReceiveSBCommand)) {
                return null;
            }
            ReceiveSBCommand receiveSBCommand = (ReceiveSBCommand) command;
            // The command type's enum constant name, not another form of it, is the string handed
            // to the type lookup.
            BaseMessage message = createMessage$sendbird_release(sendbirdContext, channelManager, receiveSBCommand.getCommandType().name(), receiveSBCommand.getJson$sendbird_release());
            if (message != null) {
                message.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
            }
            return message;
        }

        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull String messageType, @NotNull JsonObject jsonObject) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(messageType, "messageType");
            Intrinsics.checkNotNullParameter(jsonObject, "payload");
            // An unknown type string is logged at developer level and dropped instead of raising,
            // so callers must handle a null result.
            MessageType type = MessageType.Companion.from(messageType);
            if (type == null) {
                Logger.dev("Discard a command: " + messageType, new Object[0]);
                return null;
            }
            return createMessage(sendbirdContext, channelManager, type, jsonObject);
        }

        /**
         * Dispatches on the resolved type. The default branch throws NoWhenBranchMatchedException
         * for any MessageType constant not listed here.
         */
        private final BaseMessage createMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, MessageType messageType, JsonObject jsonObject) {
            boolean isMultipleFiles;
            switch (messageType) {
                case USER_MESSAGE:
                    return new UserMessage(sendbirdContext, channelManager, jsonObject);
                case FILE_MESSAGE:
                    JsonArray jsonArrayOrNull = JsonObjectExtensionsKt.getJsonArrayOrNull(jsonObject, "files");
                    boolean booleanOrDefault = JsonObjectExtensionsKt.getBooleanOrDefault(jsonObject, "is_multiple_files_message", false);
                    // A file payload becomes a multiple-files message when its files array has at
                    // least two entries or when is_multiple_files_message is true. For example,
                    // one file with the flag absent gives a FileMessage, while one file with the
                    // flag true gives a MultipleFilesMessage. A missing files array with the flag
                    // false gives a FileMessage.
                    if ((jsonArrayOrNull != null && jsonArrayOrNull.size() >= 2) || booleanOrDefault) {
                        isMultipleFiles = true;
                    } else {
                        isMultipleFiles = false;
                    }
                    if (isMultipleFiles) {
                        return new MultipleFilesMessage(sendbirdContext, channelManager, jsonObject);
                    }
                    return new FileMessage(sendbirdContext, channelManager, jsonObject);
                case ADMIN_MESSAGE:
                    return new AdminMessage(sendbirdContext, channelManager, jsonObject);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Mutates the given JSON in place. channel_url is overwritten with the argument and
         * channel_type is set before the type is read, so the built message sees the caller's
         * channel rather than whatever the payload held. A null channel type defaults to the group
         * value.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull JsonObject jsonObject, @NotNull String channelUrl, @Nullable ChannelType channelType) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(jsonObject, "obj");
            Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
            jsonObject.addProperty("channel_url", channelUrl);
            String channelTypeValue;
            if (channelType == null || (channelTypeValue = channelType.getValue()) == null) {
                channelTypeValue = ChannelType.GROUP.getValue();
            }
            jsonObject.addProperty("channel_type", channelTypeValue);
            // The message type comes from the payload's own type field. When that field is absent,
            // the object is logged and null is returned.
            String stringOrNull = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type");
            if (stringOrNull != null) {
                return createMessage$sendbird_release(sendbirdContext, channelManager, stringOrNull, jsonObject);
            }
            Logger.dev("createMessage() with unknown message type : " + jsonObject, new Object[0]);
            return null;
        }

        /**
         * Each pending overload builds a message from create params for the given channel, with no
         * server payload involved, and the overload is chosen at compile time by the params type.
         * The multiple-files variant, for one, starts PENDING with a fresh request id and the
         * current time.
         */
        @NotNull
        public final UserMessage createPendingMessage$sendbird_release(@NotNull UserMessageCreateParams userMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessageCreateParams);
        }

        @NotNull
        public final FileMessage createPendingMessage$sendbird_release(@NotNull FileMessageCreateParams fileMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessageCreateParams);
        }

        @NotNull
        public final MultipleFilesMessage createPendingMessage$sendbird_release(@NotNull MultipleFilesMessageCreateParams multipleFilesMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessageCreateParams);
        }

        /**
         * Each copy overload creates a new pending message in the target channel from an existing
         * message. For multiple files, the new message gets a fresh request id and params rebuilt
         * from the original's uploaded files.
         */
        @NotNull
        public final UserMessage createCopiedPendingMessage$sendbird_release(@NotNull UserMessage userMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessage);
        }

        @NotNull
        public final FileMessage createCopiedPendingMessage$sendbird_release(@NotNull FileMessage fileMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessage);
        }

        @NotNull
        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(@NotNull MultipleFilesMessage multipleFilesMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessage);
        }

        /**
         * Only scheduled user params and scheduled file params are handled. Any other subtype of
         * the scheduled params type throws NoWhenBranchMatchedException.
         */
        @NotNull
        public final BaseMessage createScheduledMessage(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull GroupChannel groupChannel, @NotNull ScheduledBaseMessageCreateParams scheduledBaseMessageCreateParams) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(groupChannel, "channel");
            Intrinsics.checkNotNullParameter(scheduledBaseMessageCreateParams, "params");
            if (scheduledBaseMessageCreateParams instanceof ScheduledUserMessageCreateParams) {
                return new UserMessage(sendbirdContext, channelManager, groupChannel, (ScheduledUserMessageCreateParams) scheduledBaseMessageCreateParams);
            }
            if (scheduledBaseMessageCreateParams instanceof ScheduledFileMessageCreateParams) {
                return new FileMessage(sendbirdContext, channelManager, groupChannel, (ScheduledFileMessageCreateParams) scheduledBaseMessageCreateParams);
            }
            throw new NoWhenBranchMatchedException();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static entry point for callers that do not go through the companion; it behaves the same as
     * the companion method.
     */
    @Nullable
    public static final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull JsonObject jsonObject, @NotNull String channelUrl, @Nullable ChannelType channelType) {
        return Companion.createMessage$sendbird_release(sendbirdContext, channelManager, jsonObject, channelUrl, channelType);
    }
}
