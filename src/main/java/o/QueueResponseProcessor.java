/*
 * Parses a response body as JSON, passes it down the processor chain, and then has the local data
 * store sync with it. If parsing or the next processor throws, the network manager's response
 * failure count goes up. A failing sync is only logged.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.LocalDataStore;
import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.network.NetworkManager;
import com.clevertap.android.sdk.response.CleverTapResponse;

import org.json.JSONObject;

public class QueueResponseProcessor extends CleverTapResponse {
    private final CleverTapResponse nextProcessor;
    private final CleverTapInstanceConfig config;
    private final Logger logger;
    private final NetworkManager failureHandler;
    private final LocalDataStore responseConsumer;

    public QueueResponseProcessor(CleverTapInstanceConfig config, NetworkManager failureHandler, LocalDataStore responseConsumer, CleverTapResponse nextProcessor) {
        this.nextProcessor = nextProcessor;
        this.config = config;
        this.logger = config.getLogger();
        this.failureHandler = failureHandler;
        this.responseConsumer = responseConsumer;
    }

    @Override
    public void processResponse(JSONObject headers, String body, Context context) {
        // A null body is logged and skipped without counting a failure.
        if (body == null) {
            this.logger.debug(this.config.getAccountId(), "Problem processing queue response, response is null");
            return;
        }
        try {
            this.logger.debug(this.config.getAccountId(), "Trying to process response: " + body);
            JSONObject response = new JSONObject(body);
            // The parsed body takes the place of the headers argument, so later processors receive
            // the body's JSON in the first position.
            this.nextProcessor.processResponse(response, body, context);
            try {
                // The sync runs only after the chain succeeds, and its own try keeps its errors
                // off the failure count.
                this.responseConsumer.syncWithUpstream(context, response);
            } catch (Throwable e) {
                this.logger.debug(this.config.getAccountId(), e);
            }
        } catch (Throwable e) {
            this.failureHandler.incrementResponseFailureCount();
            this.logger.debug(this.config.getAccountId(), e);
        }
    }
}
