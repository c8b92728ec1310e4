/*
 * Holds a released flag, and throwIfReleased throws IllegalStateException once the flag is set.
 * create returns the nested DefaultReleaseVerifier, and the private constructor limits subclasses
 * to this class.
 */
package app;

public abstract class ReleaseVerifier {
    public abstract void throwIfReleased();

    public static ReleaseVerifier create() {
        return new DefaultReleaseVerifier();
    }

    abstract void setReleased(boolean z);

    private ReleaseVerifier() {
    }

    static class DefaultReleaseVerifier extends ReleaseVerifier {
        /**
         * The flag is volatile, so a release set on one thread is seen by throwIfReleased on
         * another.
         */
        private volatile boolean released;

        DefaultReleaseVerifier() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean z) {
            this.released = z;
        }
    }
}
