package app;

/**
 * Written for the first commit's app/MessageOperations (a copy of protobuf's Schema; its writeTo
 * takes one): the sink a message is written to. Protobuf's own Writer is package-private to
 * com.google.protobuf; no member of it is called here.
 */
public interface Writer {
}
