/*
 * Implements LogSink with methods that do nothing, so code handed this sink logs nowhere. The
 * private constructor makes INSTANCE the only object, and every caller shares it.
 */
package internal;

class NoOpLogSink implements LogSink {
    static final LogSink INSTANCE = new NoOpLogSink();

    private NoOpLogSink() {
    }

    @Override // internal.LogSink
    public void error(String str) {
    }

    @Override // internal.LogSink
    public void error(String str, Object obj) {
    }

    @Override // internal.LogSink
    public void error(String str, Throwable th) {
    }

    @Override // internal.LogSink
    public void debug(String str, Object obj) {
    }

    @Override // internal.LogSink
    public void debug(String str, Object obj, Object obj2) {
    }

    @Override // internal.LogSink
    public void warn(String str) {
    }

    @Override // internal.LogSink
    public void warn(String str, Object obj, Object obj2) {
    }
}
