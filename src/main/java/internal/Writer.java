package internal;

/**
 * Written for the first commit's internal/UnknownFieldHandler (the only caller), whose
 * unknown-field sets are written to it (writeTo, writeAsMessageSetTo). Protobuf's own Writer is
 * package-private to com.google.protobuf; no member of it is called here.
 */
interface Writer {
}
