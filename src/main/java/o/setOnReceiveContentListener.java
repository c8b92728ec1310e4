package o;

/**
 * Written for o/StatusTransport: the listener it is built with and hands back
 * from listener(). No file calls a member of it.
 */
public interface setOnReceiveContentListener {
}
