/*
 * Per-type operations on messages of type T: create, check, merge from a field reader or a byte
 * range, freeze, write, size, compare, hash and merge two messages.
 */
package app;

import com.google.protobuf.ExtensionRegistryLite;

import internal.Writer;

import java.io.IOException;

import o.FieldReader;

public interface MessageOperations<T> {
    boolean isInitialized(T message);
    T newInstance();
    void mergeFrom(T message, FieldReader reader, ExtensionRegistryLite extensionRegistry) throws IOException;
    /**
     * Decodes bytes of input from position up to limit into message, with decoder state carried in
     * options.
     */
    void mergeFrom(T message, byte[] input, int position, int limit, ByteDecoder.DecodeState options) throws IOException;
    void makeImmutable(T message);
    void writeTo(T message, Writer writer) throws IOException;
    int sizeOf(T message);
    boolean isEqual(T message, T other);
    int hashOf(T message);
    void merge(T message, T other);
}
