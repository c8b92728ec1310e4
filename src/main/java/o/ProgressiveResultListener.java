package o;

/**
 * The kind of listener o.ListenerList counts apart (an instanceof check); no member of it is called.
 */
public interface ProgressiveResultListener {
}
