/*
 * Abstract contract for the state of one CleverTap SDK instance, exposing its configuration,
 * profile, tracking, queueing, networking and messaging parts through getters and setters so an
 * implementation can replace each part on its own.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class CleverTapInstance {

    public abstract void setPopPolicy(PopPolicy policy);

    @Deprecated
    public abstract DeviceInfo getDeviceInfo();

    public abstract ResultFuture getResultFuture();

    /**
     * resetState is package-private, so only code in package o can call it, unlike the public
     * clear.
     */
    abstract void resetState();

    public abstract LocalProfile getLocalProfile();

    /**
     * Push notifications are read back as a list but added one at a time through
     * setPushNotification.
     */
    public abstract List<PushNotification> getPushNotifications();

    @Deprecated
    public abstract LegacyConfig getLegacyConfig();

    public abstract InstanceConfig getConfig();

    public abstract void setConfig(InstanceConfig config);

    @Deprecated
    public abstract void setLegacyConfig(LegacyConfig legacyConfig);

    public abstract NetworkHandler getNetworkHandler();

    public abstract EventListener getEventListener();

    public abstract ProfileTracker getPrimaryTracker();

    public abstract SecondaryTracker getSecondaryTracker();

    public abstract EventQueue getEventQueue();

    public abstract void setEventQueue(EventQueue queue);

    public abstract void setSessionLog(SessionLog log);

    /**
     * getSecondaryListener returns the SessionLog type that setSessionLog accepts.
     */
    public abstract SessionLog getSecondaryListener();

    public abstract void setLocalProfile(LocalProfile localProfile);

    public abstract void setNetworkHandler(NetworkHandler handler);

    public abstract void setEventListener(EventListener listener);

    /**
     * setProfile takes a ProfileTracker, the type getPrimaryTracker returns.
     */
    public abstract void setProfile(ProfileTracker tracker);

    @Deprecated
    public abstract void setLegacyDeviceInfo(DeviceInfo deviceInfo);

    public abstract void setAccountId(String accountId);

    /**
     * setDisplayUnits requires an ArrayList specifically, not any List.
     */
    public abstract void setDisplayUnits(ArrayList<CleverTapDisplayUnit> displayUnits);

    public abstract void clear();

    public abstract void setPushNotification(PushNotification notification);

    public abstract void setCredentials(Credentials credentials);

    public abstract InboxMessages getInboxMessages();
}
