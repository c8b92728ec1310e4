/*
 * Describes a DRM licence request: the licence URL, optional request headers and a provider enum
 * constant, made parcelable so it can cross component boundaries. Two instances are equal when the
 * strings built by cacheKey match, so headers play no part in equality. The parcel layout carries
 * a presence flag for the header map and stores the provider by its constant name, and the nested
 * creator rebuilds the object in the same order.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DRMDetails implements Parcelable {
    public static final Parcelable.Creator<DRMDetails> CREATOR = (Parcelable.Creator) new DRMDetailsCreator();

    private String licenceUrl;
    /**
     * May be null; hashing, printing and parceling each handle that case.
     */
    private Map<String, String> headers;
    private DRMProvider provider;

    public DRMDetails(String licenceUrl, Map<String, String> headers, DRMProvider provider) {
        Intrinsics.checkNotNull(licenceUrl, "licenceUrl");
        Intrinsics.checkNotNull(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    public final String getLicenceUrl() {
        return licenceUrl;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    // Identifies the licence by provider and URL; headers are not part of it.
    public final String cacheKey() {
        // Concatenates with no separator, so provider constant P and URL u give "Pu".
        return new StringBuilder().append(this.provider.name()).append(this.licenceUrl).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DRMDetails)) {
            return false;
        }
        return Intrinsics.areEqual((Object) cacheKey(), (Object) ((DRMDetails) obj).cacheKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = this.licenceUrl.hashCode();
        Map<String, String> map = this.headers;
        // Folds together the URL, the header map (0 when null) and the provider, using multiplier
        // 31.
        return ((result * 31 + (map == null ? 0 : map.hashCode())) * 31) + this.provider.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DRMDetails(licenceUrl=").append(this.licenceUrl).append(", headers=").append(this.headers).append(", provider=").append(this.provider).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");
        out.writeString(this.licenceUrl);
        Map<String, String> map = this.headers;
        // The layout is the URL, then either 0 for no map or 1 followed by the entry count and
        // alternating key/value strings, then the provider name. For example, {"a":"b"} writes 1,
        // 1, "a", "b".
        if (map == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeString(this.provider.name());
    }

    public static final class DRMDetailsCreator implements Parcelable.Creator {
        public static DRMDetails[] createArray(int size) {
            return new DRMDetails[size];
        }

        public static DRMDetails create(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, "parcel");
            String readString = parcel.readString();
            Map map = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // LinkedHashMap keeps entries in the order they were written. A zero flag leaves
                // the map null rather than empty.
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
                for (int i = 0; i != readInt; i++) {
                    linkedHashMap.put(parcel.readString(), parcel.readString());
                }
                map = linkedHashMap;
            }
            // valueOf rebuilds the provider from its written name and throws
            // IllegalArgumentException if no constant has that name.
            return new DRMDetails(readString, map, DRMProvider.valueOf(parcel.readString()));
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    }
}
