/*
 * Holds one contact-sync result: two lists of ContactsDBModel, one for app contacts and one for
 * the rest, plus an int progress, compared and printed as a value. Either list may be null, and
 * the second constructor can force that through its mask.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import o.ContactsDBModel;

public final class ContactSyncData {
    private final List<ContactsDBModel> nonAppContacts;
    private final List<ContactsDBModel> appContacts;
    /**
     * Has no getter; only equals, hashCode and toString read it.
     */
    private final int syncProgress;

    public ContactSyncData(List<ContactsDBModel> nonAppContacts, List<ContactsDBModel> appContacts, int syncProgress) {
        this.nonAppContacts = nonAppContacts;
        this.appContacts = appContacts;
        this.syncProgress = syncProgress;
    }

    // Bits of defaultsMask mark which lists fall back to null
    public ContactSyncData(List nonAppContacts, List appContacts, int syncProgress, int defaultsMask) {
        // Example: mask 2 keeps nonAppContacts and nulls appContacts, mask 3 nulls both, mask 0
        // keeps both as passed.
        this((defaultsMask & 1) != 0 ? null : nonAppContacts, (defaultsMask & 2) != 0 ? null : appContacts, syncProgress);
    }

    public final List<ContactsDBModel> getAppContacts() {
        return this.appContacts;
    }

    public final List<ContactsDBModel> getNonAppContacts() {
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
        // Intrinsics.areEqual treats two nulls as equal, so instances with both lists null and the
        // same progress are equal.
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
        List<ContactsDBModel> list = this.nonAppContacts;
        int i = 0;
        int hashCode = list == null ? 0 : list.hashCode();
        List<ContactsDBModel> list2 = this.appContacts;
        if (list2 != null) {
            i = list2.hashCode();
        }
        // Null lists count as 0 in the 31-multiplier scheme; with both lists null and progress 5
        // the hash is (0 * 31 + 0) * 31 + 5 = 5.
        return (((hashCode * 31) + i) * 31) + this.syncProgress;
    }

    @Override
    public String toString() {
        List<ContactsDBModel> list = this.nonAppContacts;
        List<ContactsDBModel> list2 = this.appContacts;
        return "ContactSyncData(nonAppContacts=" + list + ", appContacts=" + list2 + ", syncProgress=" + this.syncProgress + ")";
    }
}
