package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

/**
 * Parses a queued response body, passes it on to the next processor and then to the consumer, and
 * reports parse or processing failures to the failure handler.
 */
public class QueueResponseProcessor extends ResponseProcessor {
    private final ResponseDecorator nextProcessor;
    private final CleverTapInstanceConfig config;
    private final SdkLog logger;
    private final QueueFailureHandler failureHandler;
    private final JsonResponseConsumer responseConsumer;

    public QueueResponseProcessor(CleverTapInstanceConfig config, QueueFailureHandler failureHandler, JsonResponseConsumer responseConsumer, ResponseDecorator nextProcessor) {
        this.nextProcessor = nextProcessor;
        this.config = config;
        this.logger = config.HaptikSDK$c();
        this.failureHandler = failureHandler;
        this.responseConsumer = responseConsumer;
    }

    @Override
    public void processResponse(JSONObject headers, String body, Context context) {
        // A null body is only logged; the failure handler is not called for it.
        if (body == null) {
            this.logger.debug(this.config.Instrument(), "Problem processing queue response, response is null");
            return;
        }
        try {
            this.logger.debug(this.config.Instrument(), "Trying to process response: " + body);
            JSONObject response = new JSONObject(body);
            // The next processor sees the parsed response before the consumer does.
            this.nextProcessor.handleResponse(response, body, context);
            // A consumer failure is caught here, so it is logged but does not reach the failure
            // handler.
            try {
                this.responseConsumer.consume(context, response);
            } catch (Throwable e) {
                this.config.Instrument();
                SdkLog.logFailure();
            }
        } catch (Throwable e) {
            // Reached when the body is not valid JSON or the next processor throws; the consumer
            // is then skipped.
            this.failureHandler.onFailure();
            this.config.Instrument();
            SdkLog.logFailure();
        }
    }
}
