/*
 * Holds one listener's settings in compact form. The constructor narrows several int arguments to
 * shorts, replaces a zero extras value with null, and packs the boolean arguments into one int bit
 * field. The getters widen the stored values back out. Every field is final except timestamp,
 * which alone can change after construction through setTimestamp.
 */
package o;

public class LocationListenerConfig {
    private final short code;
    private final Callback callback;
    private final short mode;
    private final short kind;
    private final int priority;
    private final ConfigExtras extras;
    /**
     * Volatile so that a value written by setTimestamp on one thread is seen by readers on others.
     * Only the low 32 bits of the long are kept.
     */
    private volatile int timestamp;
    private final short sizeLimit;
    private final Source source;
    private final int toStringValue;
    // Boolean options packed as bits, see the isFlag* accessors
    private final int flags;

    public LocationListenerConfig(int code, boolean flag256, boolean flag512, long timestamp, boolean flag1, boolean flag2, Source source, int mode, int priority, int kind, boolean flag4, boolean logoutPending, int sizeLimit, int toStringValue, int extrasValue, boolean flag16, boolean flag32, boolean flag64, boolean flag128, Callback callback) {
        // Each short cast keeps only the low 16 bits, so a code of 70000 is stored and later read
        // back as 4464.
        this.code = (short) code;
        this.timestamp = (int) timestamp;
        this.source = source;
        this.mode = (short) mode;
        this.priority = priority;
        this.kind = (short) kind;
        this.sizeLimit = (short) sizeLimit;
        this.toStringValue = toStringValue;
        ConfigExtras extrasHolder;
        // Zero means no extras: getExtras then returns null and getExtrasValue returns 0, so
        // callers cannot tell "absent" from "zero".
        if (extrasValue == 0) {
            extrasHolder = null;
        } else {
            extrasHolder = new SimpleExtras(extrasValue);
        }
        this.extras = extrasHolder;
        this.callback = callback;
        int packed;
        // Bit 1 holds flag1 and bit 2 holds flag2, then each later flag sets its own power of two.
        // For example, flag1 and logoutPending alone give 1|8 = 9.
        if (flag2) {
            packed = (flag1 ? 1 : 0) | 2;
        } else {
            packed = flag1 ? 1 : 0;
        }
        if (flag4) {
            packed |= 4;
        }
        if (logoutPending) {
            packed |= 8;
        }
        if (flag16) {
            packed |= 16;
        }
        if (flag32) {
            packed |= 32;
        }
        if (flag64) {
            packed |= 64;
        }
        if (flag128) {
            packed |= 128;
        }
        if (flag256) {
            packed |= 256;
        }
        this.flags = flag512 ? packed | 512 : packed;
    }

    // Short and int fields are read back as unsigned values
    public int getCode() {
        return this.code & 65535;
    }

    public boolean isFlag512() {
        return (this.flags & 512) != 0;
    }

    public long getTimestamp() {
        // The mask undoes sign extension, so a stored int of -1 reads back as 4294967295 rather
        // than -1.
        return ((long) this.timestamp) & 4294967295L;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = (int) timestamp;
    }

    public Source getSource() {
        return this.source;
    }

    public int getMode() {
        return this.mode & 65535;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getKind() {
        return this.kind & 65535;
    }

    public boolean isFlag4() {
        return (this.flags & 4) != 0;
    }

    public boolean isLogoutPending() {
        return (this.flags & 8) != 0;
    }

    public int getSizeLimit() {
        return this.sizeLimit & 65535;
    }

    public int getToString() {
        return this.toStringValue;
    }

    public int getExtrasValue() {
        return this.extras == null ? 0 : this.extras.intValue();
    }

    public ConfigExtras getExtras() {
        return this.extras;
    }

    public boolean isFlag128() {
        return (this.flags & 128) != 0;
    }

    public Callback getCallback() {
        return this.callback;
    }
}
