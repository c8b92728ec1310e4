/*
 * Event tracker whose only real work is passing event names to InstabugManager's user-event log,
 * and only while that logging is enabled. The lifecycle, user-state and property hooks do nothing.
 * observeEvents completes without emitting, and getProperty always returns an empty string.
 */
package common;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import io.reactivex.Observable;
import o.InstabugManager;
import o.ServiceCallback;

public final class ForwardingEventTracker extends BaseEventTracker {
    public ForwardingEventTracker(Application application, ServiceCallback uiListener, DeviceInfo device) {
        super(application, uiListener, device);
        new Gson();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void updateUserState(UserState userAttributes) {
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object value) {
    }

    @Override
    public void onLogin(AuthResponse authResponse) {
    }

    @Override
    public <T> Observable<T> observeEvents() {
        // Completes at once with no items for any requested T, so subscribers get only onComplete.
        Observable<T> empty = Observable.empty();
        return empty;
    }

    @Override
    public boolean trackEvent(NewEvents newEvents) {
        // Every path returns true, including disabled logging, a null event and a caught
        // exception, so the result cannot show whether anything was logged.
        try {
            if (!InstabugManager.isUserEventLoggingEnabled()) {
                return true;
            }
            if (newEvents != null) {
                InstabugManager forwarder = InstabugManager.INSTANCE;
                String eventName = newEvents.getEventName();
                InstabugManager.logUserEvent(eventName);
            }
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return true;
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        // Gives an empty string for every key, whatever type the caller expects.
        return "";
    }
}
