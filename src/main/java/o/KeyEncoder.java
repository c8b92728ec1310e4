package o;

/**
 * Written for o/ByteNode (a copy of ASM's Attribute), which names ASM's
 * package-private SymbolTable only to turn a node name into its constant-pool index.
 */
public interface KeyEncoder {
    int encode(String name);
}
