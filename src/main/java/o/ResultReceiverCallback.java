package o;

/** The type o/ResultService names; no member of it is used. */
public interface ResultReceiverCallback {
}
