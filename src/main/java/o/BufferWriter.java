/*
 * Writes the remaining bytes of a ByteBuffer to an OutputStream without consuming them, because
 * write puts the buffer's position back afterwards. Heap buffers go out in one call on their
 * backing array. Direct buffers go first to a FileOutputStream's channel when that field can be
 * read through UnsafeAccess. Otherwise they are copied in chunks through a per-thread scratch
 * array held by a SoftReference. The channel field offset is looked up once when the class loads,
 * and -1 turns the channel path off.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class BufferWriter {
    private static final ThreadLocal<SoftReference<byte[]>> CACHE = new ThreadLocal<>();
    private static final Class<?> FILE_OUTPUT_STREAM = loadClass("java.io.FileOutputStream");
    private static final long CHANNEL_OFFSET = channelOffset(FILE_OUTPUT_STREAM);

    private static boolean shouldReallocate(int requestedSize, int availableSize) {
        // A new array is made only when the cached one is both smaller than needed and under half
        // the request. For example, a request of 4000 with 2500 cached keeps the old array and
        // loops in 2500-byte chunks, while 1500 cached is replaced.
        return availableSize < requestedSize && availableSize < ((float) requestedSize) * 0.5f;
    }

    public static void write(ByteBuffer buffer, OutputStream out) throws IOException {
        int position = buffer.position();
        try {
            if (buffer.hasArray()) {
                out.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
            } else if (!writeViaChannel(buffer, out)) {
                byte[] tmp = getTemporaryBuffer(buffer.remaining());
                while (buffer.hasRemaining()) {
                    int len = Math.min(buffer.remaining(), tmp.length);
                    buffer.get(tmp, 0, len);
                    out.write(tmp, 0, len);
                }
            }
        } finally {
            ((Buffer) buffer).position(position);
        }
    }

    private static byte[] getTemporaryBuffer(int required) {
        int size = Math.max(required, 1024);
        byte[] buffer = getCachedBuffer();
        if (buffer == null || shouldReallocate(size, buffer.length)) {
            buffer = new byte[size];
            // Arrays over 16384 bytes are used once and not cached, so one large write does not
            // pin a big array to the thread.
            if (size <= 16384) {
                setCachedBuffer(buffer);
            }
        }
        return buffer;
    }

    private static byte[] getCachedBuffer() {
        SoftReference<byte[]> ref = CACHE.get();
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    private static void setCachedBuffer(byte[] buffer) {
        CACHE.set(new SoftReference<>(buffer));
    }

    // Writes straight to the FileOutputStream's channel, read through its field offset.
    private static boolean writeViaChannel(ByteBuffer buffer, OutputStream out) throws IOException {
        if (CHANNEL_OFFSET < 0 || !FILE_OUTPUT_STREAM.isInstance(out)) {
            return false;
        }
        WritableByteChannel channel = null;
        try {
            channel = (WritableByteChannel) UnsafeAccess.getObject(out, CHANNEL_OFFSET);
        } catch (ClassCastException e) {
        }
        if (channel == null) {
            return false;
        }
        channel.write(buffer);
        return true;
    }

    private static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static long channelOffset(Class<?> fileOutputStreamClass) {
        try {
            if (fileOutputStreamClass == null || !UnsafeAccess.isAvailable()) {
                return -1;
            }
            Field field = fileOutputStreamClass.getDeclaredField("channel");
            return UnsafeAccess.objectFieldOffset(field);
        } catch (Throwable ignored) {
            return -1;
        }
    }
}
