package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.UUID;

/**
 * This is the base for a request handled through a web view. Each instance carries its dispatcher
 * and its own request identifier.
 */
public abstract class InteractiveRequest {
    protected final BaseRequest<?, ?, ?, ?> dispatcher;
    protected final String requestId;

    private int attempts;

    /**
     * Constructor
     *
     * @param dispatcher the dispatcher this request is associated with
     */
    public InteractiveRequest(final BaseRequest<?, ?, ?, ?> dispatcher) {
        this.dispatcher = dispatcher;

        // Each instance gets a new random UUID, so two requests made for the same dispatcher still
        // produce distinct records.
        requestId = UUID.randomUUID().toString();
        attempts = 0;
    }

    /**
     * Increment total number of attempts for this request.
     */
    public void incrementAttempts() {
        attempts += 1;
    }

    /**
     * Check to see if the interactive request can handle the request uri received from the web
     * view
     *
     * @param requestUri the request uri received from the web view
     * @param context    application context
     * @return true if the interactive request can handle the request uri, false otherwise
     */
    public abstract boolean canHandle(final Uri requestUri, final Context context);

    /**
     * Check to see if this request still has attempts left
     *
     * @return true if attempts left, false otherwise
     */
    public boolean hasAttemptsLeft() {
        // With the default maximum of 1, a request has attempts left only until incrementAttempts
        // has been called once.
        return attempts < getMaxAttempts();
    }

    /**
     * Get the dispatcher associated with this request
     *
     * @return dispatcher
     */
    public BaseRequest<?, ?, ?, ?> getDispatcher() {
        return dispatcher;
    }

    public abstract String execute(final Context context) throws AuthError;

    /**
     * Create an interactive request record based on the current request
     *
     * @return interactive request record
     */
    public InteractiveRequestRecord createRecord() {
        return new InteractiveRequestRecord(requestId, dispatcher.getExtras());
    }

    /**
     * Dispatch to the dispatcher a callback based on the request record
     */
    public void dispatchRecord() {
        BaseRequest<?, ?, ?, ?> dispatcher = this.dispatcher;
        // With no dispatcher, no record is sent at all. createRecord reads dispatcher.getExtras(),
        // so it would throw on a null dispatcher.
        if (dispatcher != null) {
            dispatcher.getRequestContext().onRequestRecord(createRecord());
        }
    }

    /**
     * Get the unique request identifier
     *
     * @return request identifier
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Get the maximum allowed attempts for this request
     *
     * @return max attempts
     */
    public int getMaxAttempts() {
        // Subclasses override this to allow retries. hasAttemptsLeft compares the attempt count
        // against it.
        return 1;
    }
}
