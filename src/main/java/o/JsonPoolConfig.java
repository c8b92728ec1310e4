/*
 * Fixes the pool size once, at class load, from the kotlinx.serialization.json.pool.size system
 * property. When that property is absent or not an integer, the size is 1 << 21.
 */
package o;

public final class JsonPoolConfig {
    private static final int DEFAULT_POOL_SIZE = 1 << 21; // 2M chars
    private static final int POOL_SIZE;

    static {
        Integer configured;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            configured = kotlin.text.StringsKt.toIntOrNull(property);
        } catch (Throwable e) {
            configured = null;
        }
        POOL_SIZE = configured != null ? configured : DEFAULT_POOL_SIZE;
    }

    public static final int getPoolSize() {
        return POOL_SIZE;
    }
}
