/*
 * A file message carrying a list of uploaded files and the params used to create it. There are
 * three constructors. One builds from server JSON, reading files from "files" and params from a
 * serialized "params" object. One builds a new pending message from create params. One builds a
 * pending copy for another channel and rebuilds params from the original's uploaded files. toJson
 * writes files and params back under the same keys, and copy feeds that JSON into the JSON
 * constructor and then carries the extras over.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultipleFilesMessage extends BaseFileMessage {

    @NotNull
    private final List<UploadedFileInfo> _files;

    @Nullable
    private MultipleFilesMessageCreateParams multipleFilesMessageCreateParams;

    public MultipleFilesMessage(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull JsonObject jsonObject) {
        super(sendbirdContext, channelManager, jsonObject, null);
        MultipleFilesMessageCreateParams params;
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(jsonObject, "obj");
        this._files = new ArrayList();
        // A missing files key yields the empty default, so _files ends up empty rather than
        // absent.
        List asJsonObjectList = JsonObjectExtensionsKt.getAsJsonObjectList(jsonObject, "files", CollectionsKt.emptyList());
        // collectionSizeOrDefault sizes the list to the source when the source is a collection,
        // and otherwise uses 10.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(asJsonObjectList, 10));
        Iterator it = asJsonObjectList.iterator();
        while (it.hasNext()) {
            arrayList.add(new UploadedFileInfo(sendbirdContext, (JsonObject) it.next()));
        }
        this._files.addAll((List) arrayList);
        JsonObject jsonObjectOrNull = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "params");
        if (jsonObjectOrNull != null) {
            // Params are restored with the shared Gson instance, the same one toJson uses to
            // serialize them, so they survive a round trip through JSON.
            params = (MultipleFilesMessageCreateParams) GsonHolder.INSTANCE.getGson().fromJson((JsonElement) jsonObjectOrNull, MultipleFilesMessageCreateParams.class);
        } else {
            params = null;
        }
        this.multipleFilesMessageCreateParams = params;
    }

    @Override
    @NotNull
    public String getRequestId() {
        return getReqId();
    }

    @NotNull
    public final List<UploadedFileInfo> getFiles() {
        return CollectionsKt.toList(this._files);
    }

    @Override
    @Nullable
    public MultipleFilesMessageCreateParams getMessageCreateParams() {
        // Params are hidden once the sending status counts as from the server, and exposed
        // otherwise.
        return getSendingStatus().isFromServer$sendbird_release() ? null : this.multipleFilesMessageCreateParams;
    }

    @Override
    public boolean isAutoResendable$sendbird_release() {
        // Always false, whatever the status or file count.
        return false;
    }

    @Override
    public boolean isResendable() {
        return super.isResendable();
    }

    public MultipleFilesMessage(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel, @NotNull MultipleFilesMessageCreateParams params) {
        // Starts PENDING with a fresh request id, the current wall-clock time, and a sender built
        // from the current user and that user's role in the channel. The file list starts empty,
        // so only the params describe the files.
        super(sendbirdContext, channelManager, baseChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(sendbirdContext.getCurrentUser(), baseChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, null);
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(params, "params");
        this._files = new ArrayList();
        this.multipleFilesMessageCreateParams = params;
    }

    @Nullable
    public final MultipleFilesMessageCreateParams getMultipleFilesMessageCreateParams$sendbird_release() {
        return this.multipleFilesMessageCreateParams;
    }

    public final void setMultipleFilesMessageCreateParams$sendbird_release(@Nullable MultipleFilesMessageCreateParams multipleFilesMessageCreateParams) {
        this.multipleFilesMessageCreateParams = multipleFilesMessageCreateParams;
    }

    @Override
    @NotNull
    public JsonObject toJson$sendbird_release() {
        JsonObject json = super.toJson$sendbird_release();
        // The message is marked as a file message with the multiple-files flag set, so the
        // factory's file branch rebuilds this class even when there are zero or one files.
        json.addProperty("type", MessageType.FILE_MESSAGE.getValue());
        json.addProperty("is_multiple_files_message", (Boolean) true);
        Iterable<UploadedFileInfo> files = getFiles();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (UploadedFileInfo info : files) {
            arrayList.add(info.toJson$sendbird_release());
        }
        // files is omitted when the list is empty; reading it back then yields an empty list
        // through the default.
        JsonObjectExtensionsKt.addIfNotEmpty(json, "files", (List) arrayList);
        MultipleFilesMessageCreateParams params = this.multipleFilesMessageCreateParams;
        // params is omitted when it is null.
        JsonObjectExtensionsKt.addIfNonNull(json, "params", params != null ? GsonHolder.INSTANCE.getGson().toJsonTree(params) : null);
        return json;
    }

    @Override
    @NotNull
    public MultipleFilesMessage copy$sendbird_release() {
        // Extras are read before the JSON rebuild and copied into the new instance afterwards,
        // because they are transferred separately from the JSON.
        Map map = get_extras$sendbird_release();
        MultipleFilesMessage multipleFilesMessage = new MultipleFilesMessage(getContext$sendbird_release(), getChannelManager$sendbird_release(), toJson$sendbird_release());
        multipleFilesMessage.get_extras$sendbird_release().putAll(map);
        return multipleFilesMessage;
    }

    public MultipleFilesMessage(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel, @NotNull MultipleFilesMessage multipleFilesMessage) {
        super(sendbirdContext, channelManager, baseChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(sendbirdContext.getCurrentUser(), baseChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, (BaseMessage) multipleFilesMessage, null);
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
        Intrinsics.checkNotNullParameter(multipleFilesMessage, "originalMessage");
        this._files = new ArrayList();
        List list = this._files;
        List files = multipleFilesMessage.getFiles();
        // The pending copy holds the same UploadedFileInfo objects as the original, not new ones.
        list.addAll(CollectionsKt.toList(files));
        // Rebuild create params from the original message's uploaded files
        Iterable originalFiles = multipleFilesMessage.getFiles();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(originalFiles, 10));
        Iterator it = originalFiles.iterator();
        while (it.hasNext()) {
            UploadedFileInfo uploadedFileInfo = (UploadedFileInfo) it.next();
            String url = uploadedFileInfo.getUrl();
            String fileName = uploadedFileInfo.getFileName();
            String fileType = uploadedFileInfo.getFileType();
            int fileSize = uploadedFileInfo.getFileSize();
            Iterable<Thumbnail> thumbnails = uploadedFileInfo.getThumbnails();
            Collection thumbnailSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
            for (Thumbnail thumbnail : thumbnails) {
                thumbnailSizes.add(new ThumbnailSize(thumbnail.getMaxWidth(), thumbnail.getMaxHeight()));
            }
            // Each uploaded file becomes an uploadable entry that points at its existing URL with
            // the same name, type and size. Each thumbnail contributes only its maximum width and
            // height. For example, thumbnails of 100x100 and 400x300 give sizes (100,100) and
            // (400,300).
            arrayList.add(new UploadableFileInfo(url, fileName, fileType, Integer.valueOf(fileSize), (List) thumbnailSizes));
        }
        // The params are built only from the original's files; the original message's own create
        // params are not consulted.
        this.multipleFilesMessageCreateParams = new MultipleFilesMessageCreateParams((List) arrayList);
    }
}
