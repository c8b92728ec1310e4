package o;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * A length-prefixed value is read whole even when the stream hands it over in parts.
 */
public class StreamExtensionsTest {

    @Test
    public void readsAValueThatArrivesInTwoParts() throws IOException {
        SequenceInputStream in = new SequenceInputStream(
                new ByteArrayInputStream(new byte[]{0, 3, 'a'}), new ByteArrayInputStream(new byte[]{'b', 'c'}));
        assertEquals("abc", new String(StreamExtensions.readLengthPrefixedBytes(in), StandardCharsets.US_ASCII));
    }
}
