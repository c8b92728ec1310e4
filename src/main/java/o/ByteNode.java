/*
 * Named byte blocks linked through parent into a chain that is serialised from a node up to the
 * root. writeTo and encodedSize walk the same chain, so the computed size matches what is written.
 */
package o;

public class ByteNode {

    public final String name;
    ByteNode parent;
    byte[] bytes;


    protected ByteNode(String name) {
        this.name = name;
    }


    /**
     * Counts this node and every ancestor, so a node with one parent has depth 2.
     */
    final int depth() {
        int depth = 0;
        for (ByteNode node = this; node != null; node = node.parent) {
            depth++;
        }
        return depth;
    }


    protected ByteWriter traceOf() {
        final ByteWriter builder = new ByteWriter();
        // The writer shares the node's array rather than copying it; bytes must be set before this
        // is called.
        builder.buffer = bytes;
        builder.position = bytes.length;
        return builder;
    }


    protected ByteNode slice(final org.objectweb.asm.ClassReader bytes, int i, int length) {
        final ByteNode node = new ByteNode(name);
        node.bytes = new byte[length];
        System.arraycopy(bytes.b, i, node.bytes, 0, length);
        return node;
    }


    protected org.objectweb.asm.Label[] children() {
        return null;
    }


    public boolean isPacked() {
        return false;
    }


    // Writes every node of the chain: encoded name, content length, then the content itself.
    final void writeTo(final KeyEncoder encoding, final ByteWriter e) {
        for (ByteNode node = this; node != null; node = node.parent) {
            ByteWriter traceOf = node.traceOf();
            e.writeShort(encoding.encode(node.name)).writeInt(traceOf.position);
            e.write(traceOf.buffer, 0, traceOf.position);
        }
    }


    /**
     * For a chain holding 10 and 3 bytes this returns (6+10)+(6+3)=25; each name still passes
     * through encode, as in writeTo.
     */
    final int encodedSize(final KeyEncoder encoding) {
        int totalSize = 0;
        for (ByteNode node = this; node != null; node = node.parent) {
            encoding.encode(node.name);
            final ByteWriter traceOf = node.traceOf();
            // 6 header bytes per node in addition to its content
            totalSize += 2 + 4 + traceOf.position;
        }
        return totalSize;
    }
}
