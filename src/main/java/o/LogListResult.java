package o;

import java.util.List;

/** The log list as LogListReader reads it: the trusted logs, or why there are none. */
public abstract class LogListResult {
    LogListResult() {
    }

    public static final class Valid extends LogListResult {
        private final List<LogServer> servers;

        public Valid(List<LogServer> servers) {
            this.servers = servers;
        }

        public List<LogServer> getServers() {
            return servers;
        }
    }

    public abstract static class Invalid extends LogListResult {
        Invalid() {
        }

        public static final class FailedLoading extends Invalid {
            public static final FailedLoading INSTANCE = new FailedLoading();

            private FailedLoading() {
            }

            @Override
            public String toString() {
                return "Log list failed to load";
            }
        }

        public static final class FailedWithCause extends Invalid {
            public final Exception cause;

            public FailedWithCause(Exception cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                return "Log list failed to load with " + cause;
            }
        }

        public static final class SignatureVerificationFailed extends Invalid {
            public final VerificationResult.Failure result;

            public SignatureVerificationFailed(VerificationResult.Failure result) {
                this.result = result;
            }

            @Override
            public String toString() {
                return "Log list signature verification failed: " + result;
            }
        }

        public static final class JsonParsingFailed extends Invalid {
            public final Exception cause;

            public JsonParsingFailed(Exception cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                return "Log list JSON parsing failed with " + cause;
            }
        }
    }
}
