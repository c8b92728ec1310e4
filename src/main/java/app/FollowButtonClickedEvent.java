/*
 * Builds a FollowButtonClicked tracking event from nine required wrapper values. The constructor
 * rejects null for each one, so toProperties, equals and hashCode call into every field without
 * null checks. toProperties unwraps each field into a HashMap under its property name and adds an
 * eventName entry. equals and hashCode cover all nine fields, and toString prints them in
 * constructor order.
 */
package app;

import common.TrackingEvent;
import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClickedEvent implements TrackingEvent {
    /**
     * Every field is final and set once in the constructor, so equals and hashCode depend only on
     * what the wrapped objects report.
     */
    private final SlotPosition slotPosition;
    private final IsAdminInt isAdmin;
    private final ChannelMemberCount channelMemberCount;
    private final ChannelUrl channelUrl;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final ChannelCustomType channelCustomType;
    private final ConnectionStatus connectionStatus;
    private final Source source;

    /**
     * Parameter order differs from field declaration order, but all nine parameters have different
     * types, so swapped arguments fail to compile. The underscore names in the null checks are the
     * ones an exception reports, and they match the labels toString prints.
     */
    public FollowButtonClickedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ConnectionStatus connectionStatus, IsAdminInt adminFlag, OtherUserId otherUserId, OtherUserType otherUserType, SlotPosition slotPosition, Source source) {
        super();
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelCustomType, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(channelMemberCount, "_channel_member_count");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(adminFlag, "_isAdmin");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(otherUserType, "_other_user_type");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.isAdmin = adminFlag;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // HashMap keeps no key order, so values must be looked up by key. Each field adds one key,
        // which gives ten entries counting eventName. isAdmin and slotPosition are read through
        // getValue() while the rest use value().
        Map<String, Object> map = new HashMap<>();
        // The map carries no type of its own, so eventName is the only entry that names the kind
        // of event.
        map.put("eventName", "FollowButtonClicked");
        map.put("channelUrl", this.channelUrl.value());
        map.put("channel_custom_type", this.channelCustomType.value());
        map.put("channel_member_count", this.channelMemberCount.value());
        map.put("connectionStatus", this.connectionStatus.value());
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("other_user_id", this.otherUserId.value());
        map.put("other_user_type", this.otherUserType.value());
        map.put("slotPosition", this.slotPosition.getValue());
        map.put("source", this.source.value());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise all nine fields are compared in constructor
        // order and the first mismatch returns false.
        if(this == other) {
            return true;
        }
        if(!(other instanceof FollowButtonClickedEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.channelUrl, ((FollowButtonClickedEvent)other).channelUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.channelCustomType, ((FollowButtonClickedEvent)other).channelCustomType)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.channelMemberCount, ((FollowButtonClickedEvent)other).channelMemberCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.connectionStatus, ((FollowButtonClickedEvent)other).connectionStatus)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.isAdmin, ((FollowButtonClickedEvent)other).isAdmin)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserId, ((FollowButtonClickedEvent)other).otherUserId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherUserType, ((FollowButtonClickedEvent)other).otherUserType)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.slotPosition, ((FollowButtonClickedEvent)other).slotPosition)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, ((FollowButtonClickedEvent)other).source);
    }

    @Override
    public int hashCode() {
        // Folds the nine hashes with multiplier 31 in constructor order. These are the same fields
        // equals compares, so equal events hash equally. With the first two hashes 1 and 2 the
        // first step is 1*31+2 = 33, and int overflow simply wraps.
        return (((((((this.channelUrl.hashCode() * 0x1F + this.channelCustomType.hashCode()) * 0x1F + this.channelMemberCount.hashCode()) * 0x1F + this.connectionStatus.hashCode()) * 0x1F + this.isAdmin.hashCode()) * 0x1F + this.otherUserId.hashCode()) * 0x1F + this.otherUserType.hashCode()) * 0x1F + this.slotPosition.hashCode()) * 0x1F + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the underscore names from the constructor's null checks rather than the map
        // keys, and each field prints through its own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("FollowButtonClicked(_channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _channel_custom_type=");
        builder.append(this.channelCustomType);
        builder.append(", _channel_member_count=");
        builder.append(this.channelMemberCount);
        builder.append(", _connectionStatus=");
        builder.append(this.connectionStatus);
        builder.append(", _isAdmin=");
        builder.append(this.isAdmin);
        builder.append(", _other_user_id=");
        builder.append(this.otherUserId);
        builder.append(", _other_user_type=");
        builder.append(this.otherUserType);
        builder.append(", _slotPosition=");
        builder.append(this.slotPosition);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(')');
        return builder.toString();
    }
}
