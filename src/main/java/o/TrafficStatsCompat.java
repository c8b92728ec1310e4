/*
 * Represents a filter as bytes plus a stored offset, built by joining two filters around '/' and
 * able to be cut short or advanced past a slash.
 */
package o;

import java.util.Arrays;

public class TrafficStatsCompat extends ParseException {

    private final int offset;

    /**
     * Joins the bytes of two filters, separated by '/'.
     *
     * @param filter1 first filter.
     * @param filter2 second filter.
     * @return joined filter.
     */
    public static TrafficStatsCompat valueOf(
            final ParseException filter1, final ParseException filter2) {

        final byte[] filter1Bytes = filter1.getEncoded().toByteArray();
        final byte[] filter2Bytes = filter2.getEncoded().toByteArray();

        // Length is both byte counts plus one separator: 3 and 2 bytes give 6 bytes with '/' at
        // index 3.
        final byte[] joinedBytes = new byte[filter1Bytes.length + 1 + filter2Bytes.length];
        System.arraycopy(filter1Bytes, 0, joinedBytes, 0, filter1Bytes.length);
        joinedBytes[filter1Bytes.length] = '/';
        System.arraycopy(filter2Bytes, 0, joinedBytes, filter1Bytes.length + 1, filter2Bytes.length);

        // The offset comes from filter1.invoke(), not from the joined bytes.
        return new TrafficStatsCompat(joinedBytes, filter1.invoke());
    }

    TrafficStatsCompat(final byte[] underlying, final int offset) {
        super(underlying);

        this.offset = offset;
    }

    @Override
    protected int getOffset() {
        return offset;
    }

    public ParseException truncateAt(final int position) {
        // Cutting at the full length changes nothing, so this instance is returned.
        if (position == underlying.length) {
            return this;
        }
        // Cutting exactly at offset gives a plain filter over bytes 0 to offset.
        if (position == offset) {
            return ParseException.fromRange(underlying, 0, offset);
        }
        return new TrafficStatsCompat(Arrays.copyOfRange(underlying, 0, position), offset);
    }

    public ParseException skipTo(final int position) {
        // A result equal to underlying.length means no further slash, so the tail becomes a plain
        // filter.
        final int secondSlashIndex = ByteArrayUtil.indexOf(underlying, position + 1, (byte) '/');
        if (secondSlashIndex == underlying.length) {
            return ParseException.fromRange(underlying, position + 1, underlying.length);
        }
        // The new offset is that slash's index in the tail: position 3 and next slash 7 give
        // offset 3.
        return new TrafficStatsCompat(
                Arrays.copyOfRange(underlying, position + 1, underlying.length),
                secondSlashIndex - position - 1);
    }
}
