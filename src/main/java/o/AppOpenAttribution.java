/*
 * Carries four optional utm values and five required visit values for one app-open attribution
 * event. toProperties turns them into a flat map: an eventName entry, then one entry per value
 * that is present, each holding that value's getValue result. equals, hashCode and toString all
 * use the nine fields in the same order as the constructor. The int-mask constructor only decides
 * which utm values become null before delegating to the primary one.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event carrying the UTM attribution of an app open.
 */
public final class AppOpenAttribution implements AnalyticsEvent {
    /**
     * These four fields may be null, so every method that reads them checks for null first.
     */
    private final UtmClickId _utm_clickid;
    private final UtmExpId _utm_expid;
    private final UtmRedirection _utm_redirection;
    private final UtmReferrer _utm_referrer;
    /**
     * These five are known to be non-null after construction, which lets toProperties and hashCode
     * call them directly.
     */
    private final VisitUtmCampaign _visit_utm_campaign;
    private final VisitUtmContent _visit_utm_content;
    private final VisitUtmMedium _visit_utm_medium;
    private final VisitUtmSource _visit_utm_source;
    private final VisitUtmTerm _visit_utm_term;

    public AppOpenAttribution(UtmClickId _utm_clickid, UtmExpId _utm_expid, UtmRedirection _utm_redirection,
            UtmReferrer _utm_referrer, VisitUtmCampaign _visit_utm_campaign, VisitUtmContent _visit_utm_content,
            VisitUtmMedium _visit_utm_medium, VisitUtmSource _visit_utm_source, VisitUtmTerm _visit_utm_term) {
        // Only the visit values are required. A null utm value is accepted here and later left out
        // of toProperties.
        Intrinsics.checkNotNullParameter(_visit_utm_campaign, "_visit_utm_campaign");
        Intrinsics.checkNotNullParameter(_visit_utm_content, "_visit_utm_content");
        Intrinsics.checkNotNullParameter(_visit_utm_medium, "_visit_utm_medium");
        Intrinsics.checkNotNullParameter(_visit_utm_source, "_visit_utm_source");
        Intrinsics.checkNotNullParameter(_visit_utm_term, "_visit_utm_term");
        // All checks run before any field is set, so a null visit value fails the call and no
        // instance is made.
        this._utm_clickid = _utm_clickid;
        this._utm_expid = _utm_expid;
        this._utm_redirection = _utm_redirection;
        this._utm_referrer = _utm_referrer;
        this._visit_utm_campaign = _visit_utm_campaign;
        this._visit_utm_content = _visit_utm_content;
        this._visit_utm_medium = _visit_utm_medium;
        this._visit_utm_source = _visit_utm_source;
        this._visit_utm_term = _visit_utm_term;
    }

    /**
     * Replaces the first four values with null where bits 1, 2, 4 and 8 of {@code defaults} are set.
     */
    public AppOpenAttribution(UtmClickId _utm_clickid, UtmExpId _utm_expid, UtmRedirection _utm_redirection,
            UtmReferrer _utm_referrer, VisitUtmCampaign _visit_utm_campaign, VisitUtmContent _visit_utm_content,
            VisitUtmMedium _visit_utm_medium, VisitUtmSource _visit_utm_source, VisitUtmTerm _visit_utm_term,
            int defaults) {
        // Example: defaults = 5 (binary 101) nulls the clickid and redirection values and keeps
        // expid and referrer; bits above 8 have no effect. The visit values pass through unchanged
        // and are still null-checked by the primary constructor.
        this((defaults & 1) != 0 ? null : _utm_clickid, (defaults & 2) != 0 ? null : _utm_expid,
                (defaults & 4) != 0 ? null : _utm_redirection, (defaults & 8) != 0 ? null : _utm_referrer,
                _visit_utm_campaign, _visit_utm_content, _visit_utm_medium, _visit_utm_source, _visit_utm_term);
    }

    @Override
    public Map<String, Object> toProperties() {
        // Each call builds a fresh HashMap, so callers may modify the result without touching this
        // event, and the key order is unspecified.
        Map<String, Object> params = new HashMap<>();
        params.put("eventName", "AppOpenAttribution");
        UtmClickId clickId = _utm_clickid;
        // A null utm value leaves its key out rather than mapping it to null. Example: with only
        // the clickid null, the map has nine entries (eventName, three utm and five visit keys).
        if (clickId != null) {
            params.put("utm_clickid", clickId.getValue());
        }
        UtmExpId expId = _utm_expid;
        if (expId != null) {
            params.put("utm_expid", expId.getValue());
        }
        UtmRedirection redirection = _utm_redirection;
        if (redirection != null) {
            params.put("utm_redirection", redirection.getValue());
        }
        UtmReferrer referrer = _utm_referrer;
        if (referrer != null) {
            params.put("utm_referrer", referrer.getValue());
        }
        // Visit keys are always written, whatever getValue returns.
        params.put("visit_utm_campaign", _visit_utm_campaign.getValue());
        params.put("visit_utm_content", _visit_utm_content.getValue());
        params.put("visit_utm_medium", _visit_utm_medium.getValue());
        params.put("visit_utm_source", _visit_utm_source.getValue());
        params.put("visit_utm_term", _visit_utm_term.getValue());
        return params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can make the
        // comparison one-sided.
        if (!(other instanceof AppOpenAttribution)) {
            return false;
        }
        AppOpenAttribution attribution = (AppOpenAttribution) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. This matches
        // hashCode, which gives null the value 0.
        if (!Intrinsics.areEqual(_utm_clickid, attribution._utm_clickid)) {
            return false;
        }
        if (!Intrinsics.areEqual(_utm_expid, attribution._utm_expid)) {
            return false;
        }
        if (!Intrinsics.areEqual(_utm_redirection, attribution._utm_redirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(_utm_referrer, attribution._utm_referrer)) {
            return false;
        }
        if (!Intrinsics.areEqual(_visit_utm_campaign, attribution._visit_utm_campaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(_visit_utm_content, attribution._visit_utm_content)) {
            return false;
        }
        if (!Intrinsics.areEqual(_visit_utm_medium, attribution._visit_utm_medium)) {
            return false;
        }
        if (!Intrinsics.areEqual(_visit_utm_source, attribution._visit_utm_source)) {
            return false;
        }
        if (!Intrinsics.areEqual(_visit_utm_term, attribution._visit_utm_term)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UtmClickId clickId = _utm_clickid;
        int clickIdHash = clickId == null ? 0 : clickId.hashCode();
        UtmExpId expId = _utm_expid;
        int expIdHash = expId == null ? 0 : expId.hashCode();
        UtmRedirection redirection = _utm_redirection;
        int redirectionHash = redirection == null ? 0 : redirection.hashCode();
        UtmReferrer referrer = _utm_referrer;
        // Polynomial hash with multiplier 31 over the nine fields in constructor order; int
        // overflow simply wraps. Example: if every field hash is 0 except the term's hash of 7,
        // the result is 7.
        return (((((((clickIdHash * 31 + expIdHash) * 31 + redirectionHash) * 31
                + (referrer != null ? referrer.hashCode() : 0)) * 31
                + _visit_utm_campaign.hashCode()) * 31 + _visit_utm_content.hashCode()) * 31
                + _visit_utm_medium.hashCode()) * 31 + _visit_utm_source.hashCode()) * 31
                + _visit_utm_term.hashCode();
    }

    @Override
    public String toString() {
        // A null utm value prints as "null", because StringBuilder.append(Object) writes that text
        // for null.
        return new StringBuilder("AppOpenAttribution(_utm_clickid=").append(_utm_clickid).append(", _utm_expid=")
                .append(_utm_expid).append(", _utm_redirection=").append(_utm_redirection).append(", _utm_referrer=")
                .append(_utm_referrer).append(", _visit_utm_campaign=").append(_visit_utm_campaign)
                .append(", _visit_utm_content=").append(_visit_utm_content).append(", _visit_utm_medium=")
                .append(_visit_utm_medium).append(", _visit_utm_source=").append(_visit_utm_source)
                .append(", _visit_utm_term=").append(_visit_utm_term).append(')')
                .toString();
    }
}
