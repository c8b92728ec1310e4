/*
 * Builds an analytics event for a confirmation popup from fourteen final fields that are set once
 * by the constructor. toProperties turns them into a string-keyed property map, and equals,
 * hashCode and toString read them as well. The constructor's three null checks must pass before
 * any of these methods run, because toProperties and hashCode call getValue and hashCode on those
 * fields directly. Every method treats the nullable fields the same way: they are skipped in the
 * map, counted as 0 in the hash, equal when both sides are null, and printed as null.
 */
package o;

import analytics.Selection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event named "ConfirmationPopup", read through toProperties. Only channelUrl,
 * confirmationType and selection are checked at construction. The other eleven fields may be null,
 * and a null field is left out of the property map.
 */
public final class ConfirmationPopup implements AnalyticsEvent
{
    /**
     * Every field exposes its value through getValue. This declaration order is the order equals
     * compares in, toString prints in and hashCode weights in, so reordering fields changes the
     * hash result and the printed text.
     */
    private final TabSelection tabSelected;
    private final ChannelValue channelUrl;
    private final CustomType channelCustomType;
    private final MemberCount channelMemberCount;
    private final ConfirmationType confirmationType;
    private final ConnectionStatus connectionStatus;
    private final Level currentLevel;
    private final FlowInfo flow;
    private final GroupName group;
    private final AdminInfo isAdmin;
    private final OtherUser otherUserId;
    private final OtherUserType otherUserType;
    private final Selection selection;
    private final Source source;
    
    public ConfirmationPopup(final TabSelection tabSelected, final ChannelValue _channelUrl, final CustomType channelCustomType, final MemberCount channelMemberCount, final ConfirmationType _confirmation_type, final ConnectionStatus connectionStatus, final Level currentLevel, final FlowInfo flow, final GroupName group, final AdminInfo isAdmin, final OtherUser otherUserId, final OtherUserType otherUserType, final Selection _selection, final Source source) {
        super();
        // These three fields are later used without null guards in toProperties and hashCode.
        // Keep this list in step with those unguarded uses.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_confirmation_type, "_confirmation_type");
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        // All three checks run before any assignment, so a null among them throws and no object is
        // built. The quoted strings only label the exception and must match the parameter names to
        // be useful.
        this.tabSelected = tabSelected;
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.confirmationType = _confirmation_type;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.flow = flow;
        this.group = group;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.selection = _selection;
        this.source = source;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so each caller gets its own map. HashMap keeps no
        // insertion order, so readers must look keys up by name rather than rely on the sequence
        // of the puts below.
        final Map<String, Object> map = new HashMap<String, Object>();
        // The eventName entry is always present and is the only fixed literal value in the map,
        // which lets a consumer tell this event apart from the others.
        map.put("eventName", "ConfirmationPopup");
        final TabSelection tabSelected = this.tabSelected;
        // Each optional field follows one pattern: read into a local, test for null, and put only
        // when present. The map therefore holds from four keys (eventName, channelUrl,
        // confirmation_type, selection) up to fifteen when every field is set.
        if (tabSelected != null) {
            // Map keys are the literal strings given here, not the field names, and their styles
            // differ (TabSelected, channel_custom_type, channelUrl). Renaming a field leaves the
            // emitted keys unchanged, and changing a key string changes the data sent.
            map.put("TabSelected", tabSelected.getValue());
        }
        map.put("channelUrl", this.channelUrl.getValue());
        final CustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        final MemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        map.put("confirmation_type", this.confirmationType.getValue());
        final ConnectionStatus connectionStatus = this.connectionStatus;
        if (connectionStatus != null) {
            map.put("connectionStatus", connectionStatus.getValue());
        }
        final Level currentLevel = this.currentLevel;
        if (currentLevel != null) {
            map.put("current_level", currentLevel.getValue());
        }
        final FlowInfo flow = this.flow;
        if (flow != null) {
            map.put("flow", flow.getValue());
        }
        final GroupName group = this.group;
        if (group != null) {
            map.put("group", group.getValue());
        }
        final AdminInfo isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        final OtherUser otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        final OtherUserType otherUserType = this.otherUserType;
        if (otherUserType != null) {
            map.put("other_user_type", otherUserType.getValue());
        }
        map.put("selection", this.selection.getValue());
        final Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut returns true without comparing the fourteen fields one by one.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmationPopup)) {
            return false;
        }
        final ConfirmationPopup other = (ConfirmationPopup)o;
        // Compares all fourteen fields in declaration order and stops at the first mismatch.
        // areEqual counts two nulls as equal and otherwise uses the field's own equals, so two
        // events that leave out the same optional fields can still be equal. The class is final,
        // so the instanceof test cannot admit a subclass that breaks symmetry.
        return Intrinsics.areEqual(this.tabSelected, other.tabSelected) && Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.confirmationType, other.confirmationType) && Intrinsics.areEqual(this.connectionStatus, other.connectionStatus) && Intrinsics.areEqual(this.currentLevel, other.currentLevel) && Intrinsics.areEqual(this.flow, other.flow) && Intrinsics.areEqual(this.group, other.group) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.otherUserType, other.otherUserType) && Intrinsics.areEqual(this.selection, other.selection) && Intrinsics.areEqual(this.source, other.source);
    }
    
    @Override
    public int hashCode() {
        final TabSelection tabSelected = this.tabSelected;
        // sourceHash starts at 0 and is overwritten only when source is set, while the other
        // optional hashes use explicit else branches. Both forms give 0 for a null field, which
        // matches equals treating two nulls as equal.
        int sourceHash = 0;
        int tabSelectedHash;
        if (tabSelected == null) {
            tabSelectedHash = 0;
        }
        else {
            tabSelectedHash = tabSelected.hashCode();
        }
        final int channelUrlHash = this.channelUrl.hashCode();
        final CustomType channelCustomType = this.channelCustomType;
        int channelCustomTypeHash;
        if (channelCustomType == null) {
            channelCustomTypeHash = 0;
        }
        else {
            channelCustomTypeHash = channelCustomType.hashCode();
        }
        final MemberCount channelMemberCount = this.channelMemberCount;
        int channelMemberCountHash;
        if (channelMemberCount == null) {
            channelMemberCountHash = 0;
        }
        else {
            channelMemberCountHash = channelMemberCount.hashCode();
        }
        final int confirmationTypeHash = this.confirmationType.hashCode();
        final ConnectionStatus connectionStatus = this.connectionStatus;
        int connectionStatusHash;
        if (connectionStatus == null) {
            connectionStatusHash = 0;
        }
        else {
            connectionStatusHash = connectionStatus.hashCode();
        }
        final Level currentLevel = this.currentLevel;
        int currentLevelHash;
        if (currentLevel == null) {
            currentLevelHash = 0;
        }
        else {
            currentLevelHash = currentLevel.hashCode();
        }
        final FlowInfo flow = this.flow;
        int flowHash;
        if (flow == null) {
            flowHash = 0;
        }
        else {
            flowHash = flow.hashCode();
        }
        final GroupName group = this.group;
        int groupHash;
        if (group == null) {
            groupHash = 0;
        }
        else {
            groupHash = group.hashCode();
        }
        final AdminInfo isAdmin = this.isAdmin;
        int isAdminHash;
        if (isAdmin == null) {
            isAdminHash = 0;
        }
        else {
            isAdminHash = isAdmin.hashCode();
        }
        final OtherUser otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        }
        else {
            otherUserIdHash = otherUserId.hashCode();
        }
        final OtherUserType otherUserType = this.otherUserType;
        int otherUserTypeHash;
        if (otherUserType == null) {
            otherUserTypeHash = 0;
        }
        else {
            otherUserTypeHash = otherUserType.hashCode();
        }
        final int selectionHash = this.selection.hashCode();
        final Source source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        // The nested multiply-by-31 weights tabSelectedHash by 31^13, channelUrlHash by 31^12 and
        // so on down to sourceHash by 1, and int overflow wraps silently. Example: if
        // selectionHash is 2, sourceHash is 5 and every other hash is 0, the result is 2*31+5 =
        // 67.
        return ((((((((((((tabSelectedHash * 31 + channelUrlHash) * 31 + channelCustomTypeHash) * 31 + channelMemberCountHash) * 31 + confirmationTypeHash) * 31 + connectionStatusHash) * 31 + currentLevelHash) * 31 + flowHash) * 31 + groupHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + otherUserTypeHash) * 31 + selectionHash) * 31 + sourceHash;
    }
    
    @Override
    public String toString() {
        // The labels carry a leading underscore and differ from both the field names and the map
        // keys. A null optional field prints as the text null.
        return "ConfirmationPopup(_tabSelected=" + this.tabSelected + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _confirmation_type=" + this.confirmationType + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _flow=" + this.flow + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
