/*
 * Analytics event, tagged ChatBotOpened in its map, holding one required source and six optional
 * context values that are flattened into a property map. The constructor enforces only the source,
 * while toProperties, equals and hashCode each cover all seven fields, skipping or zeroing the
 * optional ones when null. Equality and hashing use the same fields, so two events built from
 * equal values compare equal and hash alike.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatBotOpened implements o.AnalyticsEvent {
    private final ContestIdInfo contestId;
    private final MiniTabInfo miniTab;
    private final RoundIdInfo roundId;
    private final SourceInfo source;
    private final StatusInfo status;
    private final LabelValue transType;
    private final NoteText transactionId;

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // Keys appear only for non-null optional values, so consumers must treat a missing key as
        // absent, never as a null value.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ChatBotOpened");
        ContestIdInfo contestIdInfo = this.contestId;
        if (contestIdInfo != null) {
            hashMap.put("contestId", contestIdInfo.getValue());
        }
        MiniTabInfo miniTabInfo = this.miniTab;
        if (miniTabInfo != null) {
            hashMap.put("miniTab", miniTabInfo.getValue());
        }
        RoundIdInfo roundIdInfo = this.roundId;
        if (roundIdInfo != null) {
            hashMap.put("roundId", roundIdInfo.getValue());
        }
        // Source is written without a null test; the constructor check is what keeps this getValue
        // call from failing.
        hashMap.put("source", this.source.getValue());
        StatusInfo statusInfo = this.status;
        if (statusInfo != null) {
            hashMap.put("status", statusInfo.getValue());
        }
        LabelValue labelValue = this.transType;
        if (labelValue != null) {
            // The last two fields are read through value() rather than getValue(), since their
            // types differ from the other wrappers.
            hashMap.put("transType", labelValue.value());
        }
        NoteText noteText = this.transactionId;
        if (noteText != null) {
            hashMap.put("transactionId", noteText.value());
        }
        return hashMap;
    }

    public ChatBotOpened(ContestIdInfo contestIdInfo, MiniTabInfo miniTabInfo, RoundIdInfo roundIdInfo, SourceInfo sourceInfo, StatusInfo statusInfo, LabelValue labelValue, NoteText noteText) {
        Intrinsics.checkNotNullParameter(sourceInfo, "_source");
        this.contestId = contestIdInfo;
        this.miniTab = miniTabInfo;
        this.roundId = roundIdInfo;
        this.source = sourceInfo;
        this.status = statusInfo;
        this.transType = labelValue;
        this.transactionId = noteText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatBotOpened)) {
            return false;
        }
        ChatBotOpened other = (ChatBotOpened) obj;
        if (!Intrinsics.areEqual(this.contestId, other.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniTab, other.miniTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, other.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transType, other.transType)) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionId, other.transactionId);
    }

    @Override
    public int hashCode() {
        ContestIdInfo contestIdInfo = this.contestId;
        int i = 0;
        // A 31-multiplier chain in field order contestId, miniTab, roundId, source, status,
        // transType, transactionId; each null contributes 0, and int overflow wraps.
        int hashCode = (contestIdInfo == null ? 0 : contestIdInfo.hashCode()) * 31;
        MiniTabInfo miniTabInfo = this.miniTab;
        int hashCode2 = (hashCode + (miniTabInfo == null ? 0 : miniTabInfo.hashCode())) * 31;
        RoundIdInfo roundIdInfo = this.roundId;
        // Source is folded in without a null test because the constructor forbids null; reordering
        // fields here changes every hash value but keeps it consistent with equals.
        int hashCode3 = (((hashCode2 + (roundIdInfo == null ? 0 : roundIdInfo.hashCode())) * 31) + this.source.hashCode()) * 31;
        StatusInfo statusInfo = this.status;
        int hashCode4 = (hashCode3 + (statusInfo == null ? 0 : statusInfo.hashCode())) * 31;
        LabelValue labelValue = this.transType;
        int hashCode5 = (hashCode4 + (labelValue == null ? 0 : labelValue.hashCode())) * 31;
        NoteText noteText = this.transactionId;
        if (noteText != null) {
            i = noteText.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        return "ChatBotOpened(_contestId=" + this.contestId + ", _miniTab=" + this.miniTab + ", _roundId=" + this.roundId + ", _source=" + this.source + ", _status=" + this.status + ", _transType=" + this.transType + ", _transactionId=" + this.transactionId + ')';
    }
}
