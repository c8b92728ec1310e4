/*
 * Applies a flow attribute carried as an AppFlowAttribute inside an EventModel. execute checks the
 * configuration, validates the raw attribute, sanitizes it, then runs the background-flow refresh
 * use case, and processes the sanitized attribute only when that refresh does not return TRUE.
 * When a value is present, processing first tries to update an existing attribute through the
 * handler. When the handler answers false, it compares the flow's count with the configured store
 * limit before setting the attribute. The original attribute is kept next to the sanitized one for
 * log messages, while handler calls use the sanitized name, key and value.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventModel;
import com.instabug.apm.sanitization.FlowValidator;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.Pair;
import kotlin.Unit;

public final class FlowStartUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    private final FlowValidator configurationsValidator;
    private final FlowValidator attributeValidator;
    private final Sanitizer attributeSanitizer;
    private final AppFlowConfigurations appFlowConfigurations;
    private final AppFlowUseCase refreshBackgroundFlowUseCase;

    public FlowStartUseCase(
            AppFlowHandler handler,
            InternalLogger logger,
            FlowValidator configurationsValidator,
            FlowValidator attributeValidator,
            Sanitizer attributeSanitizer,
            AppFlowConfigurations appFlowConfigurations,
            AppFlowUseCase refreshBackgroundFlowUseCase) {
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.attributeValidator = attributeValidator;
        this.attributeSanitizer = attributeSanitizer;
        this.appFlowConfigurations = appFlowConfigurations;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * Reached when the sanitized attribute has no value; it queries hasAttribute with the
     * sanitized name and key, and no update or limit check follows on that path.
     */
    private Boolean checkFlowState(String name, String key) {
        AppFlowHandler appFlowHandler = handler;
        return appFlowHandler.hasAttribute(name, key);
    }

    /**
     * Possible updateAttribute answers: true ends the work here, false leads to the store-limit
     * check, and null does nothing. The return is null except on the false path, where it is the
     * flow count from checkAttributeLimit.
     */
    private Integer validateAttribute(String name, String key, String value, AppFlowAttribute attribute) {
        AppFlowHandler appFlowHandler = handler;
        Boolean valueAdded = appFlowHandler.updateAttribute(name, key, value);
        if (valueAdded != null &&
                valueAdded.booleanValue()) {
            return null;
        }
        // The attribute could not be updated, so it is added if the limit allows it
        if (valueAdded != null) {
            return checkAttributeLimit(name, key, value, attribute);
        }
        return null;
    }

    private void logMaxAttributes(AppFlowAttribute attribute, int maxAttributes) {
        FlowLogMessages.logMaxAttributesReached(logger, attribute.getName(), attribute.getKey(), maxAttributes);
    }

    /**
     * Needs the sanitized name and key to be non-null. A null value sends the pair to
     * checkFlowState instead of the update path; the original attribute is carried along only for
     * logging.
     */
    private void processAttribute(AppFlowAttribute originalAttribute, AppFlowAttribute sanitizedAttribute) {
        String name = sanitizedAttribute.getName();
        if (name != null) {
            String key = sanitizedAttribute.getKey();
            if (key != null) {
                String value = sanitizedAttribute.getValue();
                if (value != null) {
                    validateAttribute(name, key, value, originalAttribute);
                } else {
                    checkFlowState(name, key);
                }
            }
        }
    }

    private void logFlowName(String name) {
        if (name != null) {
            FlowLogMessages.logAttributeFlowNotFound(logger, name);
        }
    }

    /**
     * Sets the attribute through the handler under the sanitized flow name. A false answer logs
     * the flow-not-found message with the original attribute's name, while true or null logs
     * nothing.
     */
    private void logFlowWarning(String name, String flow, String key, String value) {
        AppFlowHandler appFlowHandler = handler;
        Boolean isStarted = appFlowHandler.setAttribute(flow, key, value);
        if (isStarted != null &&
                !isStarted.booleanValue()) {
            logFlowName(name);
        }
    }

    /**
     * Reads the flow's count from the handler and compares it with the attributes store limit.
     * Example: with a limit of 10, a count of 9 goes on to set the attribute and a count of 10
     * logs the max-attributes message with 10. A null count skips both and is returned as null.
     */
    private Integer checkAttributeLimit(String flow, String key, String value, AppFlowAttribute attribute) {
        AppFlowHandler appFlowHandler = handler;
        Integer valueAdded = appFlowHandler.getFlowCount(flow);
        if (valueAdded != null) {
            int i = valueAdded;
            int maxAttributes;
            FlowStartUseCase flowStartUseCase;
            maxAttributes = appFlowConfigurations.getAttributesStoreLimit();
            if (i < maxAttributes) {
                flowStartUseCase = this;
            } else {
                flowStartUseCase = null;
            }
            if (flowStartUseCase != null) {
                logFlowWarning(attribute.getName(), flow, key, value);
            } else {
                logMaxAttributes(attribute, maxAttributes);
            }
        }
        return valueAdded;
    }

    /**
     * Only a result equal to Boolean.TRUE counts as active; null or any other object counts as
     * false. When active, the flow-not-found message is logged with the name from the model's
     * unsanitized data, and execute then skips processing.
     */
    private boolean refreshBackgroundFlow(EventModel model) {
        AppFlowUseCase appFlowUseCase = refreshBackgroundFlowUseCase;
        long timeStampMillis = model.getTimeCapture().getTimeStampMillis();
        Object obj = appFlowUseCase.invoke(Long.valueOf(timeStampMillis));
        boolean isBackgroundFlowActive = Boolean.TRUE.equals(obj);
        if (isBackgroundFlowActive) {
            logFlowName(((AppFlowAttribute) model.getData()).getName());
        }
        return isBackgroundFlowActive;
    }

    public void execute(EventModel model) {
        FlowStartUseCase flowStartUseCase;
        EventModel eventModel;
        // The configuration validator receives Unit; a false result skips everything, including
        // the background refresh.
        boolean isValid = configurationsValidator.isValid(Unit.INSTANCE);
        if (isValid) {
            eventModel = model;
            flowStartUseCase = this;
        } else {
            flowStartUseCase = null;
            eventModel = null;
        }
        if (eventModel != null &&
                flowStartUseCase != null) {
            Object attribute = eventModel.getData();
            // Validation runs on the raw attribute, before sanitizing.
            if (!attributeValidator.isValid(attribute)) {
                return;
            }
            AppFlowAttribute it = (AppFlowAttribute) attributeSanitizer.sanitize(model.getData());
            if (it != null) {
                Pair attributes = new Pair(model.getData(), it);
                AppFlowAttribute original = (AppFlowAttribute) attributes.getFirst();
                AppFlowAttribute it2 = (AppFlowAttribute) attributes.getSecond();
                // Reached only for attributes that passed validation and sanitized to non-null;
                // the refresh result decides whether processAttribute runs.
                Boolean refreshBackgroundFlow = refreshBackgroundFlow(model);
                if (!refreshBackgroundFlow.booleanValue()) {
                    processAttribute(original, it2);
                }
            }
        }
    }

    /**
     * Casts to EventModel and always returns Unit.
     */
    @Override
    public Object invoke(Object param) {
        execute((EventModel) param);
        return Unit.INSTANCE;
    }
}
