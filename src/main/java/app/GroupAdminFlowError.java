/*
 * Analytics event named GroupAdminFlowError that carries six parameter wrappers and turns them
 * into a property map through toProperties. Channel URL and other user ID must be non-null; the
 * other four are optional and reach the map only when set. equals, hashCode and toString treat all
 * six fields as one value.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupAdminFlowError implements o.AnalyticsEvent {
    private final ChannelUrlParam channelUrl;
    private final ErrorCodeParam errorCode;
    private final ErrorMessageParam errorMessage;
    private final OtherUserIdParam otherUserId;
    private final SelectionParam selection;
    private final SourceParam source;

    public GroupAdminFlowError(ChannelUrlParam channelUrl, ErrorCodeParam errorCode, ErrorMessageParam errorMessage, OtherUserIdParam otherUserId, SelectionParam selection, SourceParam source) {
        // Only these two fields are required, since toProperties and hashCode read them without a null
        // check. The checks report the underscore names also used by toString.
        Intrinsics.checkNotNullParameter((Object) channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter((Object) otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on every call, so a caller changing the map does not alter the
        // event or later results.
        Map<String, Object> params = new HashMap<>();
        // The event name travels as an ordinary entry under the key eventName, next to the
        // parameter entries.
        params.put("eventName", "GroupAdminFlowError");
        // Map keys are written without the underscore prefix that toString and the null checks
        // use.
        params.put("channelUrl", this.channelUrl.getValue());
        ErrorCodeParam errorCode = this.errorCode;
        // Unset optional parameters are left out rather than stored as null values, so a missing
        // key means the field was null.
        if (errorCode != null) {
            params.put("errorCode", errorCode.getValue());
        }
        ErrorMessageParam errorMessage = this.errorMessage;
        if (errorMessage != null) {
            params.put("errorMessage", errorMessage.getValue());
        }
        params.put("other_user_id", this.otherUserId.getValue());
        SelectionParam selection = this.selection;
        if (selection != null) {
            params.put("selection", selection.getValue());
        }
        SourceParam source = this.source;
        if (source != null) {
            params.put("source", source.getValue());
        }
        return params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupAdminFlowError)) {
            return false;
        }
        GroupAdminFlowError that = (GroupAdminFlowError) other;
        if (!Intrinsics.areEqual((Object) this.channelUrl, (Object) that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorCode, (Object) that.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorMessage, (Object) that.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otherUserId, (Object) that.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.selection, (Object) that.selection)) {
            return false;
        }
        // Every field, required or optional, is compared with areEqual, so a null field matches
        // only another null.
        if (Intrinsics.areEqual((Object) this.source, (Object) that.source)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, null optionals adding 0; with
        // only the two required fields set the result is channelUrl hash * 31^5 + otherUserId hash
        // * 31^2, wrapping on int overflow.
        int result = this.channelUrl.hashCode();
        int i = 0;
        int i2 = result * 31;
        ErrorCodeParam errorCode = this.errorCode;
        int hashCode = (i2 + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        ErrorMessageParam errorMessage = this.errorMessage;
        int hashCode2 = (((hashCode + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31) + this.otherUserId.hashCode()) * 31;
        SelectionParam selection = this.selection;
        // result is reused here to hold the selection hash, 0 when selection is null.
        if (selection == null) {
            result = 0;
        } else {
            result = selection.hashCode();
        }
        int hashCode3 = (hashCode2 + result) * 31;
        SourceParam source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Labels match the underscore names reported by the constructor's null checks.
        return "GroupAdminFlowError(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
