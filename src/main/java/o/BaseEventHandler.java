/*
 * Abstract base for event handlers that holds the application, an event tracker and a config
 * repository, and leaves auth, screen, key-value, result and tracking-decision hooks to
 * subclasses. The one concrete path is trackEvent: it drops null events, asks shouldTrack, and
 * logs the event name and properties only when the properties map is non-null and shouldTrack
 * returned true.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import core.Logger;

public abstract class BaseEventHandler {
    protected Logger eventLogger;
    protected Application application;
    protected EventTracker eventTracker;
    protected ConfigRepository configRepository;

    public BaseEventHandler(Application application, EventTracker eventTracker, ConfigRepository configRepository) {
        this.application = application;
        this.eventTracker = eventTracker;
        this.configRepository = configRepository;
        eventLogger = new Logger(this);
    }

    public void onMessage(String message) {
    }


    public abstract void onAuthResponse(AuthResponse authResponse);

    public abstract void onScreen(ScreenEvent screenEvent);

    public abstract void put(AppConstants.EventKeys key, Object value);

    public abstract Object getValue(AppConstants.EventKeys key);

    public abstract <T> Result<T> getResult();

    public abstract boolean shouldTrack(NewEvents event);

    public void trackEvent(NewEvents event) {

        if (event == null) return;
        event.getEventName();
        // shouldTrack runs before the map check, so any side effect a subclass puts in it happens
        // for every non-null event, even one with no properties.
        boolean shouldTrack = shouldTrack(event);
        if (!(event.getPropertiesMap() == null) && shouldTrack) {
            Logger.log("Events: " + event.getEventName() + " " + "values:" + event.getPropertiesMap());
        }
    }

    public abstract void clear();

    public void onReset() {
    }
}
