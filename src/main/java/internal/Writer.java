package internal;

/**
 * Written for internal/UnknownFieldHandler and app/MessageOperations, whose
 * unknown-field sets and messages are written to it (writeTo, writeAsMessageSetTo). Protobuf's own Writer is
 * package-private to com.google.protobuf; no member of it is called here.
 */
public interface Writer {
}
