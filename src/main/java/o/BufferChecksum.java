package o;

import io.netty.buffer.ByteBuf;

import java.util.zip.Checksum;

/**
 * Written for its caller o/XxHash32Digest (a copy of Netty's Lz4XXHash32; Netty's
 * ByteBufChecksum is package-private): a checksum that can also be fed a range of a Netty buffer.
 */
abstract class BufferChecksum implements Checksum {
    /** Feeds len bytes of buf, starting at index off, without moving its reader index. */
    public abstract void update(ByteBuf buf, int off, int len);
}
