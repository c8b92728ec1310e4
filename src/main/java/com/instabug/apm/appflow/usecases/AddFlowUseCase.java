/*
 * Handles an event that sets the start time of a flow found by name. execute runs a chain of gates
 * in order: the feature is enabled through the configurations validator, the name is valid, the
 * name is sanitised, the data is still non-null, and no background refresh happened. Only when all
 * pass does the handler update the timestamp of that flow. A failing gate ends the call silently,
 * while a background refresh or a handler result of false logs through FlowLogMessages. invoke is
 * the untyped entry point and always returns Unit.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.validate.ModelSanitizationKt;
import com.instabug.apm.appflow.validate.ModelValidationKt;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventModel;
import com.instabug.apm.model.EventModelConverter;
import com.instabug.apm.sanitization.FlowValidator;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddFlowUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    private final AppFlowUseCase refreshBackgroundFlowUseCase;
    private final FlowValidator configurationsValidator;
    private final FlowValidator flowNameValidator;
    private final Sanitizer flowNameSanitizer;

    public AddFlowUseCase(AppFlowHandler handler,
            InternalLogger logger,
            FlowValidator configurationsValidator,
            FlowValidator flowNameValidator,
            Sanitizer flowNameSanitizer,
            AppFlowUseCase refreshBackgroundFlowUseCase) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(configurationsValidator, "configurationsValidator");
        Intrinsics.checkNotNullParameter(flowNameValidator, "flowNameValidator");
        Intrinsics.checkNotNullParameter(flowNameSanitizer, "flowNameSanitizer");
        Intrinsics.checkNotNullParameter(refreshBackgroundFlowUseCase, "refreshBackgroundFlowUseCase");
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * The event data is used as the flow name, together with the capture time in microseconds. A
     * false result makes execute log; a null result logs nothing.
     */
    private final Boolean startFlowAt(EventModel model) {
        return this.handler.updateTimestampByName((String) model.getData(), model.getTimeCapture().getMicroTime());
    }

    /**
     * Returns null and logs nothing when flowName is null; otherwise it logs and returns Unit.
     */
    private final Unit logError(String flowName) {
        Unit result = null;

        if (flowName != null) {
            FlowLogMessages.logEndFlowNotFound(this.logger, flowName);
            result = Unit.INSTANCE;
        }
        return result;
    }

    private final boolean isEnabled() {
        // Unit.INSTANCE is passed because this validator checks configuration state, not the
        // event.
        return this.configurationsValidator.isValid(Unit.INSTANCE);
    }

    private final boolean refreshIfBackground(EventModel model, String flowName) {
        // The refresh use case gets the event's capture time in milliseconds. Only an exact true
        // counts as switched, so false or null lets execute go on to the timestamp update.
        final Boolean isBackgroundSwitched = Intrinsics.areEqual(this.refreshBackgroundFlowUseCase.invoke(model.getTimeCapture().getTimeStampMillis()), true);
        boolean result = isBackgroundSwitched;
        if (result) {
            logError(flowName);
        }
        return result;
    }

    public void execute(EventModel param) {
        Intrinsics.checkNotNullParameter(param, "param");
        EventModel backgroundModel;
        EventModel sanitizedModel;
        EventModel model;
        Boolean result;
        final boolean isEnabled = isEnabled();
        // Making the receiver nullable turns the disabled case into an early stop; nothing else
        // reads addFlowUseCase.
        AddFlowUseCase addFlowUseCase = isEnabled ? this : null;
        if (addFlowUseCase != null) {
            final boolean isModelValid = ModelValidationKt.isModelValid(this.flowNameValidator, param);
            backgroundModel = isModelValid ? param : null;
            if (backgroundModel != null) {
                sanitizedModel = ModelSanitizationKt.sanitizeModel(this.flowNameSanitizer, backgroundModel);
                if (sanitizedModel != null) {
                    model = EventModelConverter.takeIfDataNotNull(sanitizedModel);
                    if (model != null) {
                        // The name for logging comes from the original param, not the sanitised
                        // model, so logs show the name as it was passed in.
                        final String flowName = (String) param.getData();
                        backgroundModel = model;
                        EventModel eventModel = refreshIfBackground(model, flowName) ? null : backgroundModel;
                        if (eventModel != null) {
                            // Uses the sanitised model, so the handler sees the sanitised name
                            // with the event's micro capture time.
                            result = startFlowAt(eventModel);
                            if (result != null && !result.booleanValue()) {
                                String flowName2 = (String) param.getData();
                                if (flowName2 != null) {
                                    logError(flowName2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((EventModel) param);
        return Unit.INSTANCE;
    }
}
