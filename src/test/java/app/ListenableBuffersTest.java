package app;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class ListenableBuffersTest {
    /** Releasing a buffer hands it back to the owner it was made for. */
    @Test
    public void releaseReturnsTheBufferToItsOwner() {
        AtomicReference<ListenableBuffers> returned = new AtomicReference<>();
        ListenableBuffers buffer = new ListenableBuffers(returned::set);
        buffer.release();
        assertSame(buffer, returned.get());
    }
}
