package internal;

import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * Written for internal/UnknownFieldHandler (the only caller): a reader of
 * protobuf wire-format fields, positioned on one field at a time, with the members it calls.
 */
interface FieldInput {
    /** The current field's number; Integer.MAX_VALUE once the input is used up. */
    int getFieldNumber() throws IOException;

    /** The current field's whole tag (field number and wire type). */
    int getTag();

    /** Reads the current field as a varint. */
    long readVarint64() throws IOException;

    /** Reads the current field as a little-endian 64-bit value. */
    long readFixed64() throws IOException;

    /** Reads the current field as a length-delimited value. */
    ByteString readBytes() throws IOException;

    /** Reads the current field as a little-endian 32-bit value. */
    int readFixed32() throws IOException;
}
