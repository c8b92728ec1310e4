/*
 * Analytics event tagged FeedBannerClicked that carries a banner id, an id, an image URL, a
 * redirect URL, a slot position, an optional source and a UTM redirection. Six of the seven fields
 * are null-checked at construction. Only source may be null, and toProperties omits it in that
 * case. equals, hashCode and toString cover every field.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FeedBannerClicked implements o.AnalyticsEvent {

    private final BannerId bannerId;

    private final IdValue id;

    private final ImageUrl imageUrl;

    private final RedirectUrl redirectUrl;

    private final Source source;

    private final UtmRedirection utmRedirection;

    private final SlotPosition slotPosition;

    /**
     * slotPosition comes before source and utmRedirection here, unlike the field declaration
     * order, so positional callers must follow this order. The utmRedirection check reports the
     * name _utm_redirection.
     */
    public FeedBannerClicked(BannerId bannerId, IdValue id, ImageUrl imageUrl, RedirectUrl redirectUrl, SlotPosition slotPosition, Source source, UtmRedirection utmRedirection) {
        Intrinsics.checkNotNullParameter(bannerId, "_bannerId");
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(imageUrl, "_imageUrl");
        Intrinsics.checkNotNullParameter(redirectUrl, "_redirectUrl");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(utmRedirection, "_utm_redirection");
        this.bannerId = bannerId;
        this.id = id;
        this.imageUrl = imageUrl;
        this.redirectUrl = redirectUrl;
        this.slotPosition = slotPosition;
        this.source = source;
        this.utmRedirection = utmRedirection;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "FeedBannerClicked");
        map.put("bannerId", this.bannerId.getValue());
        // id is read through getId() and imageUrl through getUrl(), while the other wrappers use
        // getValue().
        map.put("id", this.id.getId());
        map.put("imageUrl", this.imageUrl.getUrl());
        map.put("redirectUrl", this.redirectUrl.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        map.put("utm_redirection", this.utmRedirection.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedBannerClicked)) {
            return false;
        }
        FeedBannerClicked event = (FeedBannerClicked) other;
        if (!Intrinsics.areEqual(this.bannerId, event.bannerId) || !Intrinsics.areEqual(this.id, event.id) || !Intrinsics.areEqual(this.imageUrl, event.imageUrl) || !Intrinsics.areEqual(this.redirectUrl, event.redirectUrl) || !Intrinsics.areEqual(this.slotPosition, event.slotPosition) || !Intrinsics.areEqual(this.source, event.source) || !Intrinsics.areEqual(this.utmRedirection, event.utmRedirection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order, and only source can contribute 0. With every
        // field hash 1 and source null, the first line gives 29583455, then (29583455+0)*31+1
        // gives 917087106.
        int hash = ((((((((this.bannerId.hashCode() * 31) + this.id.hashCode()) * 31) + this.imageUrl.hashCode()) * 31) + this.redirectUrl.hashCode()) * 31) + this.slotPosition.hashCode()) * 31;
        Source source = this.source;
        return ((hash + (source == null ? 0 : source.hashCode())) * 31) + this.utmRedirection.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedBannerClicked(_bannerId=");
        sb.append(this.bannerId);
        sb.append(", _id=");
        sb.append(this.id);
        sb.append(", _imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", _redirectUrl=");
        sb.append(this.redirectUrl);
        sb.append(", _slotPosition=");
        sb.append(this.slotPosition);
        // An absent source prints as null here but is left out of the property map.
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _utm_redirection=");
        sb.append(this.utmRedirection);
        sb.append(')');
        return sb.toString();
    }
}
