package o;

/** Outcome of SignatureVerifier.verify: Verified, or a Failure saying why not. */
public abstract class VerificationResult {
    VerificationResult() {
    }

    public static final class Verified extends VerificationResult {
        public static final Verified INSTANCE = new Verified();

        private Verified() {
        }

        @Override
        public String toString() {
            return "Valid signature";
        }
    }

    public abstract static class Failure extends VerificationResult {
        Failure() {
        }

        public static final class InvalidSignature extends Failure {
            public static final InvalidSignature INSTANCE = new InvalidSignature();

            private InvalidSignature() {
            }

            @Override
            public String toString() {
                return "Signature not valid";
            }
        }

        public static final class SignatureError extends Failure {
            public final Exception exception;

            public SignatureError(Exception exception) {
                this.exception = exception;
            }

            @Override
            public String toString() {
                return "Signature failed with " + exception;
            }
        }

        public static final class InvalidKey extends Failure {
            public final Exception exception;

            public InvalidKey(Exception exception) {
                this.exception = exception;
            }

            @Override
            public String toString() {
                return "Public key not valid with " + exception;
            }
        }

        public static final class NoSuchAlgorithm extends Failure {
            public final Exception exception;

            public NoSuchAlgorithm(Exception exception) {
                this.exception = exception;
            }

            @Override
            public String toString() {
                return "Invalid algorithm " + exception;
            }
        }
    }
}
