/*
 * Immutable holder for a TimeWindow header, a list of LogSourceMetrics entries, a GlobalMetrics
 * footer and a site id, created through its mutable Builder and turned into bytes by
 * PacketSerializer. Builder setters return the builder for chaining, and build wraps the entry
 * list in an unmodifiable view.
 */
package o;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Packet {
    private final TimeWindow header;
    private final List<LogSourceMetrics> entries;
    private final GlobalMetrics footer;
    private final String siteId;

    Packet(TimeWindow header, List<LogSourceMetrics> entries, GlobalMetrics footer, String siteId) {
        this.header = header;
        this.entries = entries;
        this.footer = footer;
        this.siteId = siteId;
    }

    static {
        // Builds and discards an empty packet when the class loads; the result is not kept.
        new Builder().build();
    }

    public byte[] toBytes() {
        return PacketSerializer.serialize(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public TimeWindow getHeader() {
        return this.header;
    }

    public List<LogSourceMetrics> getEntries() {
        // The returned list is read-only but shares the builder's backing list, so entries added
        // to the same builder after build still appear here.
        return this.entries;
    }

    public GlobalMetrics getFooter() {
        return this.footer;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public static final class Builder {
        private TimeWindow header = null;
        private List<LogSourceMetrics> entries = new ArrayList();
        private GlobalMetrics footer = null;
        /**
         * Unset fields stay null for header and footer and the empty string for the site id, and
         * build performs no checks on them.
         */
        private String siteId = "";

        Builder() {
        }

        public Packet build() {
            return new Packet(this.header, Collections.unmodifiableList(this.entries), this.footer, this.siteId);
        }

        public Builder setHeader(TimeWindow header) {
            this.header = header;
            return this;
        }

        public Builder addEntry(LogSourceMetrics entry) {
            this.entries.add(entry);
            return this;
        }

        public Builder setFooter(GlobalMetrics footer) {
            this.footer = footer;
            return this;
        }

        public Builder setSiteId(String siteId) {
            this.siteId = siteId;
            return this;
        }
    }
}
