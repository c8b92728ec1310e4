/* Stand-in for the PhonePe Intent SDK's AvailabilityCheckRequest (see PhonePe). */
package com.phonepe.intent.sdk.api;

public final class AvailabilityCheckRequest {
    private final String data;
    private final String checksum;

    private AvailabilityCheckRequest(String data, String checksum) {
        this.data = data;
        this.checksum = checksum;
    }

    public String getData() {
        return data;
    }

    public String getChecksum() {
        return checksum;
    }

    public static final class AvailabilityCheckRequestBuilder {
        private String data;
        private String checksum;

        public AvailabilityCheckRequestBuilder setData(String data) {
            this.data = data;
            return this;
        }

        public AvailabilityCheckRequestBuilder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public AvailabilityCheckRequest build() {
            return new AvailabilityCheckRequest(data, checksum);
        }
    }
}
