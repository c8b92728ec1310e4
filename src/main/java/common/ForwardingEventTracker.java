package common;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

public final class ForwardingEventTracker extends BaseEventTracker {
    public ForwardingEventTracker(Application application, UiListener uiListener, Device device) {
        super(application, uiListener, device);
        new Gson();
    }

    @Override
    public void reset() {
    }

    @Override
    public void setUserAttributes(UserAttributes userAttributes) {
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object value) {
    }

    @Override
    public void onLogin(AuthResponse authResponse) {
    }

    @Override
    public <T> RxStream<T> observe() {
        RxStream<T> empty = RxStream.empty();
        return empty;
    }

    @Override
    public boolean track(NewEvents newEvents) {
        try {
            if (!NullSafety.isTrue(TrackerSettings.isForwardingEnabled())) {
                return true;
            }
            if (newEvents != null) {
                EventNameForwarder forwarder = EventNameForwarder.INSTANCE;
                String eventName = newEvents.getEventName();
                EventNameForwarder.forward(eventName);
            }
            return true;
        } catch (Exception e) {
            // Errors are logged and swallowed so a failing forwarder never reaches the caller.
            ErrorLogger.log(e);
        }
        return true;
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        // No properties are stored; every key yields the same non-null value.
        return "";
    }
}
