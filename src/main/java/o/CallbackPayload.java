package o;

/**
 * Written for the first commit's o/PayloadResultCallback (from o/ResultCallback.2), whose
 * onResult is handed a value of this type. No file calls a member of it, so it declares none.
 */
public interface CallbackPayload {
}
