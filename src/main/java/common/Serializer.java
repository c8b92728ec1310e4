package common;

/** The base common/ByteSerializer names; no member of it is used. */
public interface Serializer {
}
