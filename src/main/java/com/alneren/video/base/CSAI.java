package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/** Client-side ad insertion settings of a source (an ad tag played by the ads loader). */
public final class CSAI implements Parcelable {
    public static final Parcelable.Creator<CSAI> CREATOR = new Parcelable.Creator<CSAI>() {
        @Override
        public CSAI createFromParcel(Parcel in) {
            return new CSAI(in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public CSAI[] newArray(int size) {
            return new CSAI[size];
        }
    };

    private boolean enabled;
    private String adTagUrl;
    private String provider;
    private boolean adUIEnabled;

    public CSAI(boolean enabled, String adTagUrl, String provider, boolean adUIEnabled) {
        this.enabled = enabled;
        this.adTagUrl = adTagUrl;
        this.provider = provider;
        this.adUIEnabled = adUIEnabled;
    }

    /** Each set bit of defaultsMask takes that argument's default: off, "", "", ad UI on. */
    public CSAI(boolean enabled, String adTagUrl, String provider, boolean adUIEnabled, int defaultsMask) {
        this((defaultsMask & 1) == 0 && enabled, (defaultsMask & 2) != 0 ? "" : adTagUrl,
                (defaultsMask & 4) != 0 ? "" : provider, (defaultsMask & 8) != 0 || adUIEnabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeString(adTagUrl);
        out.writeString(provider);
        out.writeInt(adUIEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CSAI(enabled=" + enabled + ", adTagUrl=" + adTagUrl + ", provider=" + provider + ", adUIEnabled=" + adUIEnabled + ')';
    }
}
