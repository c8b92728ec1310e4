/*
 * Builds a PhonebookSyncComplete tracking event from seven required wrapper values and an optional
 * FlowInfo. The constructor null-checks every argument except flowInfo, so toProperties writes the
 * flow key only when it is set and hashCode counts a missing flow as 0. Map keys differ from field
 * names, two of them starting in upper case, while toString uses the underscore names from the
 * null checks.
 */
package app;

import common.TrackingEvent;
import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PhonebookSyncCompleteEvent implements TrackingEvent {
    private final GroupName group;
    private final SizeOfPhonebook phonebookSize;
    private final Source source;
    private final ChannelUrl channelUrl;
    /**
     * May be null; every method below handles that case.
     */
    private final FlowInfo flow;
    private final ContactsOnApp contactsOnApp;
    private final TimeSpent timeSpent;
    private final IsAdmin isAdmin;

    /**
     * flowInfo has no null check and is the only argument allowed to be null.
     */
    public PhonebookSyncCompleteEvent(ContactsOnApp contactsOnApp, SizeOfPhonebook sizeOfPhonebook, ChannelUrl channelUrl, FlowInfo flowInfo, GroupName group, IsAdmin isAdmin, Source source, TimeSpent timeSpent) {
        Intrinsics.checkNotNullParameter(contactsOnApp, "_contactsOnApp");
        Intrinsics.checkNotNullParameter(sizeOfPhonebook, "_sizeOfPhonebook");
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(group, "_group");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(timeSpent, "_timeSpent");
        this.contactsOnApp = contactsOnApp;
        this.phonebookSize = sizeOfPhonebook;
        this.channelUrl = channelUrl;
        this.flow = flowInfo;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
        this.timeSpent = timeSpent;
    }

    @Override
    public Map<String, Object> toProperties() {
        // Gives nine entries when flow is set and eight when it is null.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PhonebookSyncComplete");
        map.put("ContactsOnDream11", this.contactsOnApp.value());
        map.put("SizeOfPhonebook", this.phonebookSize.value());
        map.put("channelUrl", this.channelUrl.value());
        if (this.flow != null) {
            map.put("flow", this.flow.getValue());
        }
        map.put("group", this.group.getValue());
        map.put("isAdmin", this.isAdmin.value());
        map.put("source", this.source.value());
        map.put("timeSpent", this.timeSpent.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhonebookSyncCompleteEvent)) {
            return false;
        }
        PhonebookSyncCompleteEvent event = (PhonebookSyncCompleteEvent)other;
        // Fields are compared in constructor order, and Intrinsics.areEqual lets two null flows
        // count as equal.
        if (!Intrinsics.areEqual(this.contactsOnApp, event.contactsOnApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phonebookSize, event.phonebookSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, event.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, event.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, event.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSpent, event.timeSpent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int contactsHash = this.contactsOnApp.hashCode();
        int phonebookSizeHash = this.phonebookSize.hashCode();
        int channelUrlHash = this.channelUrl.hashCode();
        FlowInfo flowInfo = this.flow;
        // A null flow hashes as 0 but still takes its slot in the fold. With all other hashes 0
        // and flow at 1, the result is 31^4 = 923521.
        int flowHash = flowInfo == null ? 0 : flowInfo.hashCode();
        return ((((((contactsHash * 31 + phonebookSizeHash) * 31 + channelUrlHash) * 31 + flowHash) * 31 + this.group.hashCode()) * 31 + this.isAdmin.hashCode()) * 31 + this.source.hashCode()) * 31 + this.timeSpent.hashCode();
    }

    @Override
    public String toString() {
        // Prints fields in constructor order; a null flow shows as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("PhonebookSyncComplete(_contactsOnApp=");
        builder.append(this.contactsOnApp);
        builder.append(", _sizeOfPhonebook=");
        builder.append(this.phonebookSize);
        builder.append(", _channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _flow=");
        builder.append(this.flow);
        builder.append(", _group=");
        builder.append(this.group);
        builder.append(", _isAdmin=");
        builder.append(this.isAdmin);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(", _timeSpent=");
        builder.append(this.timeSpent);
        builder.append(')');
        return builder.toString();
    }
}
