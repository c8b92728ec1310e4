/*
 * Ends an app flow from an EventModel whose data is the flow name. execute runs the model through
 * a chain of early-return gates: a configuration check, name validation on the raw data,
 * sanitization into a new model and a null-data check. Only after these does it run the
 * background-flow refresh use case, ask the handler about the flow, and finally record it through
 * the handler with the capture times and the app's background state. invoke is the untyped entry
 * point and always returns Unit.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.validate.ModelSanitizationKt;
import com.instabug.apm.appflow.validate.ModelValidationKt;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventModel;
import com.instabug.apm.model.EventModelConverter;
import com.instabug.apm.sanitization.FlowValidator;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.Unit;

public final class FlowEndUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    /**
     * Takes no real input (it is passed Unit) and decides whether the use case runs at all; a
     * false result ends execute before the model is read.
     */
    private final FlowValidator configurationsValidator;
    /**
     * Checks the raw, unsanitized model data, so validation sees the name before the sanitizer
     * changes it.
     */
    private final FlowValidator flowNameValidator;
    private final Sanitizer flowNameSanitizer;
    private final AppStateProvider appStateProvider;
    /**
     * Invoked with the capture time in milliseconds as a Long, before either handler call in
     * execute.
     */
    private final AppFlowUseCase refreshBackgroundFlowUseCase;

    public FlowEndUseCase(
            AppFlowHandler handler,
            InternalLogger logger,
            FlowValidator configurationsValidator,
            FlowValidator flowNameValidator,
            Sanitizer flowNameSanitizer,
            AppStateProvider appStateProvider,
            AppFlowUseCase refreshBackgroundFlowUseCase) {
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.appStateProvider = appStateProvider;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }


    /**
     * Passes the flow name and the fixed argument 2 to the handler's updateCountByName. Only a
     * non-null true result with a non-null name logs the already-started message and yields Unit;
     * every other case yields null.
     */
    private Unit checkFlowStarted(EventModel model) {
        AppFlowHandler appFlowHandler = handler;
        String name = (String) model.getData();
        Boolean isStarted = appFlowHandler.updateCountByName(name, 2);
        Unit it;
        String name2;
        Unit unit;
        if (isStarted != null &&
                isStarted.booleanValue()) {
            it = Unit.INSTANCE;
        } else {
            it = null;
        }
        if (it != null) {
            name2 = name;
            if (name2 != null) {
                FlowLogMessages.logFlowAlreadyStarted(logger, name);
                unit = Unit.INSTANCE;
                return unit;
            }
        }
        return null;
    }

    private boolean isValidConfiguration() {
        return configurationsValidator.isValid(Unit.INSTANCE);
    }

    private boolean isAppInBackground(AppStateProvider stateProvider) {
        Object appState = stateProvider.invoke();
        // An unknown app state counts as background
        if (appState == null || appState instanceof AppStateEvent.BackgroundAppStateEvent) {
            return true;
        }
        return false;
    }

    /**
     * Gives the handler the flow name, both microsecond readings from the model's own time capture
     * and the background flag from the app state provider, so the recorded end uses the moment the
     * event was captured rather than the moment this runs.
     */
    private Boolean endFlow(EventModel model) {
        AppFlowHandler appFlowHandler = handler;
        String key = (String) model.getData();
        long timeStampMicro = model.getTimeCapture().getTimeStampMicro();
        long microTime = model.getTimeCapture().getMicroTime();
        boolean isInBackground = isAppInBackground(appStateProvider);
        return appFlowHandler.recordFlow(key, timeStampMicro, microTime, isInBackground);
    }

    public void execute(EventModel model) {
        EventModel it;
        EventModel it2;
        FlowEndUseCase flowEndUseCase;
        EventModel eventModel;
        it = model;
        // A failing configuration check returns here without validating, sanitizing or refreshing
        // anything.
        Boolean isValidConfig = Boolean.valueOf(isValidConfiguration());
        if (!isValidConfig.booleanValue()) {
            flowEndUseCase = null;
            eventModel = null;
        } else {
            flowEndUseCase = this;
            eventModel = it;
        }
        if (eventModel == null ||
                flowEndUseCase == null) {
            return;
        }
        it2 = model;
        if (!ModelValidationKt.isModelValid(flowNameValidator, it2)) {
            return;
        }
        // Builds a new model with the sanitized name and the original time capture; the passed
        // model is not altered.
        EventModel sanitizedModel = ModelSanitizationKt.sanitizeModel(flowNameSanitizer, it2);
        if (sanitizedModel == null) {
            return;
        }
        EventModel it3 = sanitizedModel;
        // A null result ends execute before the refresh and both handler calls.
        EventModel eventModel2 = EventModelConverter.takeIfDataNotNull(it3);
        if (eventModel2 == null) {
            return;
        }
        EventModel nonNullModel = eventModel2;
        // The refresh runs before both handler calls, so it happens even when the handler then
        // reports the flow as already started.
        refreshBackgroundFlowUseCase.invoke(Long.valueOf(nonNullModel.getTimeCapture().getTimeStampMillis()));
        checkFlowStarted(nonNullModel);
        endFlow(nonNullModel);
    }

    /**
     * Casts the parameter to EventModel, so any other type fails with ClassCastException; the
     * result is always Unit.
     */
    @Override
    public Object invoke(Object param) {
        execute((EventModel) param);
        return Unit.INSTANCE;
    }
}
