package o;

/**
 * A shared placeholder factory. Its setters return the same instance, and both getTypes and
 * createSource throw, so it must never be asked to build a source.
 */
@Deprecated
public interface EmptyCompat extends PlaybackSource.Factory {
    public static final EmptyCompat EMPTY = new EmptyCompat() {

        public EmptyCompat empty() {
            return this;
        }

        @Override // o.PlaybackSource.Factory
        public final PlaybackSource.Factory setProvider(SourceProvider provider) {
            return emptyCompat();
        }

        @Override // o.PlaybackSource.Factory
        public final PlaybackSource.Factory setPolicy(SourcePolicy policy) {
            return empty();
        }

        @Override // o.PlaybackSource.Factory
        public final int[] getTypes() {
            throw new UnsupportedOperationException();
        }

        @Override // o.PlaybackSource.Factory
        public final PlaybackSource createSource(SourceItem item) {
            throw new UnsupportedOperationException();
        }

        public EmptyCompat emptyCompat() {
            return this;
        }
    };
}
