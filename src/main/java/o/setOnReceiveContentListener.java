package o;

/**
 * Written for o/StatusTransport: the listener it is built with and hands back
 * from listener(). No first-commit file calls a member of it, and none holds the type.
 */
public interface setOnReceiveContentListener {
}
