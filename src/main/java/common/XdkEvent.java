package common;

/** The type common/XdkEventSource names; no member of it is used. */
public interface XdkEvent {
}
