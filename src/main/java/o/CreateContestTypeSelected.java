/*
 * Records which contest type was chosen, with all three values required. The constructor rejects
 * null for each one, so toProperties always returns exactly four keys: eventName, channelurl,
 * source and type. equals, hashCode and toString read the fields without null guards.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CreateContestTypeSelected implements AnalyticsEvent
{
    private final ChannelUrl channelUrl;
    private final Source source;
    private final ContestType type;
    
    public CreateContestTypeSelected(final ChannelUrl _channelurl, final Source _source, final ContestType _type) {
        super();
        Intrinsics.checkNotNullParameter(_channelurl, "_channelurl");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_type, "_type");
        this.channelUrl = _channelurl;
        this.source = _source;
        this.type = _type;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "CreateContestTypeSelected");
        // The key is all lower case and matches the constructor's parameter name rather than the
        // field name channelUrl.
        map.put("channelurl", this.channelUrl.getValue());
        map.put("source", this.source.getValue());
        map.put("type", this.type.getValue());
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateContestTypeSelected)) {
            return false;
        }
        final CreateContestTypeSelected type = (CreateContestTypeSelected)o;
        return Intrinsics.areEqual(this.channelUrl, type.channelUrl) && Intrinsics.areEqual(this.source, type.source) && Intrinsics.areEqual(this.type, type.type);
    }
    
    @Override
    public int hashCode() {
        // Field hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026. Field order sets the weights, so
        // swapping two fields changes the result.
        return (this.channelUrl.hashCode() * 31 + this.source.hashCode()) * 31 + this.type.hashCode();
    }
    
    @Override
    public String toString() {
        return "CreateContestTypeSelected(_channelurl=" + this.channelUrl + ", _source=" + this.source + ", _type=" + this.type + ')';
    }
}
