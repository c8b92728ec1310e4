/*
 * Holds the ten values that describe one notification (channel, numeric id, type, title, subtitle,
 * deeplink, an expandable flag, expanded title, end time and banner URL) as an immutable value
 * that can travel through an Android Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order, since a Parcel carries no field names. Every string field is non-null: the
 * main constructor rejects null, and reading from a Parcel turns a missing string into an empty
 * one before that check runs. equals, hashCode and toString cover all ten fields.
 */
package com.app.dream11.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class D11NotificationData implements Parcelable {
    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel; the
     * byte argument only selects the public Creator constructor and is otherwise ignored.
     */
    public static final Creator CREATOR = new Creator((byte) 0);
    private final String bannerUrl;
    private final String deeplink;
    private final String endTime;
    private final boolean expandable;
    private final String expandedTitle;
    private final String notificationChannel;
    private final int notificationId;
    private final String subtitle;
    private final String title;
    private final String type;

    /**
     * Each string argument is null-checked and the call throws before any field is assigned;
     * notificationId and expandable are primitives and accept any value, including 0 and false.
     */
    public D11NotificationData(String notificationChannel, int notificationId, String type, String title, String subtitle, String deeplink, boolean expandable, String expandedTitle, String endTime, String bannerUrl) {
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        Intrinsics.checkNotNullParameter(expandedTitle, "expandedTitle");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        this.notificationChannel = notificationChannel;
        this.notificationId = notificationId;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.deeplink = deeplink;
        this.expandable = expandable;
        this.expandedTitle = expandedTitle;
        this.endTime = endTime;
        this.bannerUrl = bannerUrl;
    }

    public final String getNotificationChannel() {
        return this.notificationChannel;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final boolean isExpandable() {
        return this.expandable;
    }

    public final String getExpandedTitle() {
        return this.expandedTitle;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: channel string, id int, four
     * strings, the expandable byte, then three strings. Any nonzero byte reads as true, though
     * writeToParcel only writes 1 or 0. Reordering either side shifts every later read onto the
     * wrong field.
     */
    public D11NotificationData(Parcel parcel) {
        this(D11NotificationData.readStringOrEmpty(parcel), parcel.readInt(), D11NotificationData.readStringOrEmpty(parcel), D11NotificationData.readStringOrEmpty(parcel), D11NotificationData.readStringOrEmpty(parcel), D11NotificationData.readStringOrEmpty(parcel), parcel.readByte() != 0, D11NotificationData.readStringOrEmpty(parcel), D11NotificationData.readStringOrEmpty(parcel), D11NotificationData.readStringOrEmpty(parcel));
    }

    /**
     * A Parcel string can read back as null; mapping it to an empty string lets the Parcel
     * constructor pass the main constructor's null checks, so a parcel holding a null title yields
     * an object whose title is empty.
     */
    private static final String readStringOrEmpty(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        return readString == null ? "" : readString;
    }

    /**
     * The static create and createArray do the work; the interface methods only forward to them
     * under the raw Object types the interface declares.
     */
    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        public Creator(byte b) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public static D11NotificationData create(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new D11NotificationData(parcel);
        }

        /**
         * Returns an array of length size with every slot null; a size of 0 gives an empty array.
         */
        public static D11NotificationData[] createArray(int size) {
            return new D11NotificationData[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.notificationChannel);
        parcel.writeInt(this.notificationId);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.deeplink);
        parcel.writeByte(this.expandable ? (byte) 1 : 0);
        parcel.writeString(this.expandedTitle);
        parcel.writeString(this.endTime);
        parcel.writeString(this.bannerUrl);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only when all ten fields match; checks stop at the first difference, and strings are
     * compared by value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D11NotificationData)) {
            return false;
        }
        D11NotificationData d11NotificationData = (D11NotificationData) obj;
        if (!Intrinsics.areEqual(this.notificationChannel, d11NotificationData.notificationChannel)) {
            return false;
        }
        if (this.notificationId != d11NotificationData.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, d11NotificationData.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, d11NotificationData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, d11NotificationData.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplink, d11NotificationData.deeplink)) {
            return false;
        }
        if (this.expandable != d11NotificationData.expandable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expandedTitle, d11NotificationData.expandedTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, d11NotificationData.endTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.bannerUrl, d11NotificationData.bannerUrl);
    }

    /**
     * Combines the same ten fields that equals compares, so equal objects hash equally, and no
     * null checks are needed because the constructor forbids null strings. Each step multiplies by
     * 31 and int overflow wraps silently; for example, two objects that differ only in expandable
     * differ in hash by 31 cubed, 29791, because three more fields are folded in after it.
     */
    public int hashCode() {
        int channelHash = this.notificationChannel.hashCode();
        int notificationId = this.notificationId;
        int typeHash = this.type.hashCode();
        int titleHash = this.title.hashCode();
        int subtitleHash = this.subtitle.hashCode();
        int deeplinkHash = this.deeplink.hashCode();
        int expandableHash = this.expandable ? 1 : 0;
        return ((((((((channelHash * 31 + notificationId) * 31 + typeHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + deeplinkHash) * 31 + expandableHash) * 31 + this.expandedTitle.hashCode()) * 31 + this.endTime.hashCode()) * 31 + this.bannerUrl.hashCode();
    }

    /**
     * Lists all ten fields by name; the flag is labelled isExpandable rather than expandable.
     */
    public String toString() {
        String notificationChannel = this.notificationChannel;
        int notificationId = this.notificationId;
        String type = this.type;
        String title = this.title;
        String subtitle = this.subtitle;
        String deeplink = this.deeplink;
        boolean expandable = this.expandable;
        String expandedTitle = this.expandedTitle;
        String endTime = this.endTime;
        return "D11NotificationData(notificationChannel=" + notificationChannel + ", notificationId=" + notificationId + ", type=" + type + ", title=" + title + ", subtitle=" + subtitle + ", deeplink=" + deeplink + ", isExpandable=" + expandable + ", expandedTitle=" + expandedTitle + ", endTime=" + endTime + ", bannerUrl=" + this.bannerUrl + ")";
    }
}
