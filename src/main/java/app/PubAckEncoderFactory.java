/*
 * Provider for PubAckEncoder. A lazily initialized holder keeps a single factory, while get,
 * create and createInstance each build a new encoder on every call.
 */
package app;

public final class PubAckEncoderFactory implements javax.inject.Provider {
    public static PubAckEncoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Object get() {
        return create();
    }

    public static PubAckEncoder create() {
        return createInstance();
    }

    public static PubAckEncoder createInstance() {
        return new PubAckEncoder();
    }

    static final class Holder {
        private static final PubAckEncoderFactory INSTANCE = new PubAckEncoderFactory();
    }
}
