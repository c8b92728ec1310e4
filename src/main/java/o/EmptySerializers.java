package o;

/** The shared empty serializer array ExtendedSerializer.Companion.empty() returns. */
final class EmptySerializers {
    static final Serializer<?>[] EMPTY = new Serializer<?>[0];
}
