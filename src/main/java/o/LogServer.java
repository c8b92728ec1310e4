package o;

import java.security.PublicKey;

/** One CT log of the log list: its public key and id (SHA-256 of the key's encoding). */
public final class LogServer {
    private final PublicKey key;
    private final byte[] id;

    public LogServer(PublicKey key, byte[] id) {
        this.key = key;
        this.id = id;
    }

    public PublicKey getKey() {
        return key;
    }

    public byte[] getId() {
        return id;
    }
}
