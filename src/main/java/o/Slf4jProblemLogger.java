/*
 * Adapts the client library's InternalLogger to SLF4J by forwarding each error and warn call
 * unchanged to an SLF4J logger. SLF4J does the message formatting and level filtering.
 */
package o;
import com.hivemq.client.internal.logging.InternalLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Slf4jProblemLogger implements InternalLogger {
    private final Logger logger;

    Slf4jProblemLogger(Class<?> cls) {
        // The logger is named after the given class and fetched once, so every call on this
        // instance goes to the same SLF4J logger.
        this.logger = LoggerFactory.getLogger(cls);
    }

    @Override
    public void error(String message) {
        this.logger.error(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        // This overload passes the Throwable itself, so SLF4J logs it with its stack trace.
        this.logger.error(message, throwable);
    }

    @Override
    public void error(String message, Object arg) {
        this.logger.error(message, arg);
    }

    @Override
    public void error(String message, Object arg1, Object arg2) {
        this.logger.error(message, arg1, arg2);
    }

    @Override
    public void warn(String message) {
        this.logger.warn(message);
    }

    @Override
    public void warn(String message, Object arg) {
        this.logger.warn(message, arg);
    }

    @Override
    public void warn(String message, Object arg1, Object arg2) {
        this.logger.warn(message, arg1, arg2);
    }
}
