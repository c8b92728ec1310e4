package o;

/**
 * Written for o/PayloadResultCallback (from o/ResultCallback.2), whose
 * onResult is handed a value of this type. No file calls a member of it, so it declares none.
 */
public interface CallbackPayload {
}
