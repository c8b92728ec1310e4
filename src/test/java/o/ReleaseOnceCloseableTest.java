package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class ReleaseOnceCloseableTest {
    /** Closing tells the owner once, however often close is called. */
    @Test
    public void closeReleasesToTheOwnerOnce() {
        AtomicInteger releases = new AtomicInteger();
        ReleaseOnceCloseable closeable = new ReleaseOnceCloseable(c -> releases.incrementAndGet());
        closeable.close();
        closeable.close();
        assertEquals(1, releases.get());
    }
}
