/*
 * Abstract bridge for reading, merging and writing a protobuf message's unknown fields, where T is
 * the built field set and B its builder. Subclasses supply the storage and serialization. The two
 * final methods parse wire data by reading tags from a FieldInput and routing each value to the
 * add method that matches its wire type. A group is parsed recursively into a fresh builder, which
 * is built and added as one value after its end-group tag has been checked.
 */
package internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

abstract class UnknownFieldHandler<T, B> {
    UnknownFieldHandler() {
    }

    abstract int getSerializedSize(T fields);

    abstract B getBuilder(Object message);

    abstract void setFields(Object message, T fields);

    abstract int getMessageSetSize(T fields);

    abstract T merge(T first, T second);

    abstract boolean shouldDiscard();

    abstract void makeImmutable(Object message);

    abstract void setBuilder(Object message, B builder);

    abstract T getFields(Object message);

    abstract T build(B builder);

    abstract B newBuilder();

    abstract void addVarint(B builder, int fieldNumber, long value);

    abstract void addFixed64(B builder, int fieldNumber, long value);

    abstract void addFixed32(B builder, int fieldNumber, int value);

    abstract void addGroup(B builder, int fieldNumber, T group);

    abstract void addLengthDelimited(B builder, int fieldNumber, ByteString value);

    abstract void writeTo(T fields, Writer writer) throws IOException;

    abstract void writeAsMessageSetTo(T fields, Writer writer) throws IOException;

    final void parseMessage(B builder, FieldInput input) throws IOException {
        // Stops when the input reports field number Integer.MAX_VALUE, or when parseField returns
        // false at an end-group tag.
        while (input.getFieldNumber() != Integer.MAX_VALUE && this.parseField(builder, input)) {
        }
    }

    // Returns false when an end-group tag is reached
    final boolean parseField(B builder, FieldInput input) throws IOException {
        final int tag = input.getTag();
        // The low three bits of a tag hold the wire type and the rest hold the field number; for
        // example, tag 0x1A is field 3 with wire type 2.
        final int fieldNumber = WireFormat.getTagFieldNumber(tag);
        final int wireType = WireFormat.getTagWireType(tag);
        switch (wireType) {
            case 0: {
                this.addVarint(builder, fieldNumber, input.readVarint64());
                return true;
            }
            case 1: {
                this.addFixed64(builder, fieldNumber, input.readFixed64());
                return true;
            }
            case 2: {
                this.addLengthDelimited(builder, fieldNumber, input.readBytes());
                return true;
            }
            case 3: {
                final B group = this.newBuilder();
                // Expected closing tag for this group; for example, field 5 gives 5 << 3 | 4 = 44.
                final int endTag = fieldNumber << 3 | WireFormat.WIRETYPE_END_GROUP;
                this.parseMessage(group, input);
                // Rejects the group unless the tag that ended the nested parse is this group's own
                // end tag.
                if (endTag != input.getTag()) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                this.addGroup(builder, fieldNumber, this.build(group));
                return true;
            }
            case 4: {
                // End-group tag: returning false unwinds to the enclosing parseMessage, whose
                // caller checks the tag against its group.
                return false;
            }
            case 5: {
                this.addFixed32(builder, fieldNumber, input.readFixed32());
                return true;
            }
            default: {
                // Wire types 6 and 7, the only other values three bits can hold, end up here.
                throw new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
            }
        }
    }
}
