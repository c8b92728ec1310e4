package com.app.dream11.model;

import java.util.HashMap;

/** An analytics event: a name, a category and its properties. */
public class NewEvents {
    private final String eventName;
    private final EventCategory category;
    private final HashMap<String, Object> properties = new HashMap<>();

    /** An event with no category ($UNKNOWN). */
    public NewEvents(String eventName) {
        this(eventName, EventCategory.$UNKNOWN);
    }

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    public NewEvents addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    /** The properties themselves (the map a tracker sends; changes to it change the event). */
    public HashMap<String, Object> getPropertiesMap() {
        return properties;
    }

    /** The chat socket was closed (true: the whole session, false: only the web socket). */
    public static class SendBirdDisConnected extends NewEvents {
        public SendBirdDisConnected(boolean isSocketDisconnected, String screenName) {
            super("SendBirdDisConnected", EventCategory.$UNKNOWN);
            addProperty("isSocketDisconnected", isSocketDisconnected);
            addProperty("screenName", screenName == null ? "" : screenName);
        }
    }
}
