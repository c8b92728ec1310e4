package com.instabug.apm.model;

/** Lets a model through only when it carries data (a null flow name ends the call). */
public final class EventModelConverter {
    private EventModelConverter() {
    }

    public static EventModel takeIfDataNotNull(EventModel model) {
        return model.getData() != null ? model : null;
    }
}
