package common;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import io.reactivex.Observable;
import o.ServiceCallback;

/**
 * One analytics destination: set up once, then handed the app's events, the user's state, its
 * log-ins and keyed properties.
 */
public abstract class BaseEventTracker {
   protected final Application application;
   protected final ServiceCallback uiListener;
   protected final DeviceInfo device;

   protected BaseEventTracker(Application application, ServiceCallback uiListener, DeviceInfo device) {
      this.application = application;
      this.uiListener = uiListener;
      this.device = device;
   }

   public abstract void initialize();

   public abstract void updateUserState(UserState userState);

   /** Sends the event; true when the tracker took it. */
   public abstract boolean trackEvent(NewEvents event);

   public abstract Object getProperty(AppConstants.EventKeys key);

   public abstract void setProperty(AppConstants.EventKeys key, Object value);

   public abstract <T> Observable<T> observeEvents();

   public abstract void onLogin(AuthResponse authResponse);
}
