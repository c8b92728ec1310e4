package app;

/**
 * Written for app/MessageOperations (a copy of protobuf's Schema), whose
 * array-decoding mergeFrom takes a DecodeState: the holder of intermediate values while decoding
 * from a byte array (protobuf's own ArrayDecoders.Registers is package-private). No member of it is
 * called here.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static final class DecodeState {
    }
}
