/*
 * Immutable, serializable holder for a chat channel's id, name, custom type and cover image URL,
 * built from either a JSON payload or a live channel and read back only through getters.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
     * compatible; changing it breaks deserialization of stored or passed objects.
     */
    private static final long serialVersionUID = 68745371989123L;

    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    /**
     * Every argument must be non-null and a null throws before any field is set, so the mappers
     * turn missing values into empty strings first.
     */
    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(customType, "customType");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.id = id;
        this.name = name;
        this.customType = customType;
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getCustomType() {
        return customType;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
