package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Packet {
    private final Header header;
    private final List<Entry> entries;
    private final Footer footer;
    private final String siteId;

    Packet(Header header, List<Entry> entries, Footer footer, String siteId) {
        this.header = header;
        this.entries = entries;
        this.footer = footer;
        this.siteId = siteId;
    }

    static {
        // Runs once at class load and builds an empty packet that is then discarded.
        new Builder().build();
    }

    public byte[] toBytes() {
        return PacketSerializer.serialize(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Header getHeader() {
        return this.header;
    }

    public List<Entry> getEntries() {
        return this.entries;
    }

    public Footer getFooter() {
        return this.footer;
    }

    public String getSiteId() {
        return this.siteId;
    }

    /**
     * The constructor is package-private; outside code gets a builder through Packet.builder().
     */
    public static final class Builder {
        private Header header = null;
        private List<Entry> entries = new ArrayList();
        private Footer footer = null;
        /**
         * If unset, siteId is empty and header and footer are null.
         */
        private String siteId = "";

        Builder() {
        }

        public Packet build() {
            // The entries are a read-only view over this builder's list. Entries added later with
            // the same builder also appear in packets already built.
            return new Packet(this.header, Collections.unmodifiableList(this.entries), this.footer, this.siteId);
        }

        public Builder setHeader(Header header) {
            this.header = header;
            return this;
        }

        public Builder addEntry(Entry entry) {
            this.entries.add(entry);
            return this;
        }

        public Builder setFooter(Footer footer) {
            this.footer = footer;
            return this;
        }

        public Builder setSiteId(String siteId) {
            this.siteId = siteId;
            return this;
        }
    }
}
