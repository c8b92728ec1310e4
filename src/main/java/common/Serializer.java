package common;

/** The base common/ByteSerializer names (the first commit does not hold it); no member of it is used. */
public interface Serializer {
}
