package o;

/**
 * The output o.Marshallable.marshal writes to; no caller in the tree reaches a member of it.
 */
public interface MarshalOutputStream {
}
