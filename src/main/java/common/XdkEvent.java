package common;

/** The type common/XdkEventSource names (the first commit does not hold it); no member of it is used. */
public interface XdkEvent {
}
