/*
 * Contract for pulling typed protobuf field values from an input, either one value at a time or
 * appended into caller-supplied lists. Single-value methods return the decoded value. List methods
 * add decoded elements to the given list instead of returning a new one, so the list must be
 * mutable. Message, group and map reads take a type or schema plus an ExtensionRegistryLite used
 * while parsing nested content.
 */
package o;

import app.MessageOperations;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface FieldReader {
    double readDouble() throws IOException;

    /**
     * Elements are appended after whatever the list already holds, and the list is never cleared
     * first.
     */
    void readDoubleList(List<Double> list) throws IOException;

    @Deprecated
    <T> void readGroupList(List<T> list, MessageOperations<T> schema, ExtensionRegistryLite registry) throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntries.Spec<K, V> spec, ExtensionRegistryLite registry) throws IOException;

    float readFloat() throws IOException;

    void readFixed32List(List<Integer> list) throws IOException;

    int readInt32() throws IOException;

    void readStringList(List<String> list) throws IOException;

    int readUInt32() throws IOException;

    void readUInt64List(List<Long> list) throws IOException;

    long readUInt64() throws IOException;

    void readSInt32List(List<Integer> list) throws IOException;

    int readSInt32() throws IOException;

    void readBytesList(List<String> list) throws IOException;

  ByteString readBytes() throws IOException;

    /**
     * Deprecated, and readMessage declares the same parameters and return type.
     */
    @Deprecated
    <T> T readMessageValue(Class<T> type, ExtensionRegistryLite registry) throws IOException;

    /**
     * Deprecated, and readGroup declares the same parameters and return type.
     */
    @Deprecated
    <T> T readGroupValue(MessageOperations<T> schema, ExtensionRegistryLite registry) throws IOException;

    <T> T readMessage(Class<T> type, ExtensionRegistryLite registry) throws IOException;

    <T> T readGroup(MessageOperations<T> schema, ExtensionRegistryLite registry) throws IOException;

    void readBoolList(List<Boolean> list) throws IOException;

    void readEnumList(List<Integer> list) throws IOException;

    <T> void readMessageList(List<T> list, MessageOperations<T> schema, ExtensionRegistryLite registry) throws IOException;

    boolean readBool() throws IOException;

    long readInt64() throws IOException;

    void readInt64List(List<Long> list) throws IOException;

    int readFixed32() throws IOException;

    void readFixed32ValueList(List<Long> list) throws IOException;

    int readFixed32Value() throws IOException;

    void readFloatList(List<Float> list) throws IOException;

    boolean readFlag() throws IOException;

    int readInt() throws IOException;

    void readSInt64List(List<Long> list) throws IOException;

    String readStringRequireUtf8() throws IOException;

    long readSInt64() throws IOException;

    void readSInt64ValueListAlt(List<Long> list) throws IOException;

    long readVarint64() throws IOException;

    void readVarint32List(List<Integer> list) throws IOException;

    long readUInt64Value() throws IOException;

    void readUInt32List(List<Integer> list) throws IOException;

    void readInt32List(List<Integer> list) throws IOException;

    void readByteStringList(List<ByteString> list) throws IOException;

    String readString() throws IOException;

    int readEnum() throws IOException;

    /**
     * This is the only read here that declares no IOException, so an implementation cannot report
     * an input failure from it through a checked exception.
     */
    int readTag();
}
