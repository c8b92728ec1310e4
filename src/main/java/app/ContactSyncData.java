package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import o.ActionMenuItemView$ActionMenuItemForwardingListener;

/**
 * Either list may be null. equals treats two null lists as equal, and hashCode counts a null list
 * as 0.
 */
public final class ContactSyncData {
    private final List<ActionMenuItemView$ActionMenuItemForwardingListener> nonAppContacts;
    private final List<ActionMenuItemView$ActionMenuItemForwardingListener> appContacts;
    private final int syncProgress;

    public ContactSyncData(List<ActionMenuItemView$ActionMenuItemForwardingListener> nonAppContacts, List<ActionMenuItemView$ActionMenuItemForwardingListener> appContacts, int syncProgress) {
        this.nonAppContacts = nonAppContacts;
        this.appContacts = appContacts;
        this.syncProgress = syncProgress;
    }

    // Bits of defaultsMask mark which lists fall back to null
    public ContactSyncData(List nonAppContacts, List appContacts, int syncProgress, int defaultsMask) {
        // For example, mask 3 nulls both lists, mask 2 nulls only appContacts, and mask 0 keeps
        // both.
        this((defaultsMask & 1) != 0 ? null : nonAppContacts, (defaultsMask & 2) != 0 ? null : appContacts, syncProgress);
    }

    public final List<ActionMenuItemView$ActionMenuItemForwardingListener> getAppContacts() {
        return this.appContacts;
    }

    public final List<ActionMenuItemView$ActionMenuItemForwardingListener> getNonAppContacts() {
        return this.nonAppContacts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactSyncData)) {
            return false;
        }
        ContactSyncData that = (ContactSyncData) other;
        if (!Intrinsics.areEqual(this.nonAppContacts, that.nonAppContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appContacts, that.appContacts)) {
            return false;
        }
        if (this.syncProgress == that.syncProgress) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<ActionMenuItemView$ActionMenuItemForwardingListener> list = this.nonAppContacts;
        int i = 0;
        int hashCode = list == null ? 0 : list.hashCode();
        List<ActionMenuItemView$ActionMenuItemForwardingListener> list2 = this.appContacts;
        if (list2 != null) {
            i = list2.hashCode();
        }
        // Same field order as equals. Null lists contribute 0.
        return (((hashCode * 31) + i) * 31) + this.syncProgress;
    }

    @Override
    public String toString() {
        List<ActionMenuItemView$ActionMenuItemForwardingListener> list = this.nonAppContacts;
        List<ActionMenuItemView$ActionMenuItemForwardingListener> list2 = this.appContacts;
        return "ContactSyncData(nonAppContacts=" + list + ", appContacts=" + list2 + ", syncProgress=" + this.syncProgress + ")";
    }
}
