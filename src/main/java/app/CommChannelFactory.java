package app;

/**
 * Deprecated factory; each newChannel call returns a CommChannel of type T.
 */
@Deprecated
public interface CommChannelFactory<T extends CommChannel> {
    T newChannel();
}
