/*
 * Abstract, self-typed builder that gathers a user value, a handler, a status, connected and
 * disconnected listeners and optional defaults, then hands them all to an onProviderEnabled
 * constructor in build. The inherited entry points $values(int), Instrument() and
 * InstrumentAction(String) are routed to setIntValue, resetCache and setStringValue. Each of those
 * clears overrideHandler before delegating to the superclass, so valueOf switches from the preset
 * handler to the superclass result. Listener lists are created lazily and only turned into
 * immutable forms inside build.
 */
package o;

import com.hivemq.client.mqtt.MqttVersion;

public abstract class ClientBuilderBase<B extends ClientBuilderBase<B>> extends $default$onProviderDisabled {
    private shouldKeepOnScreen.valueOf<setMDecorFitWindowInsets> connectedListeners;
    private shouldKeepOnScreen.valueOf<SplashScreenViewProvider> disconnectedListeners;
    private getBody user = getBody.$values;
    /**
     * Until one of the three setters runs, valueOf returns this preset value instead of
     * super.valueOf().
     */
    private $default$onLocationChanged overrideHandler = $default$onLocationChanged.values;
    private onStatusChanged status = onStatusChanged.Instrument;
    private buildChildDocumentsUriUsingTree defaults;

    @Override
    public $default$onProviderDisabled $values(int i) {
        // All three overrides route to the B-typed setters, so calls made through either the base
        // type or the subclass type clear overrideHandler the same way.
        return setIntValue(i);
    }

    @Override
    public $default$onProviderDisabled Instrument() {
        return resetCache();
    }

    @Override
    public $default$onProviderDisabled InstrumentAction(String str) {
        return setStringValue(str);
    }

    @Override
    protected $default$onProviderDisabled values() {
        return self();
    }

    protected ClientBuilderBase() {
    }

    public B setBody(String str) {
        this.user = getBody.$values(str);
        return self();
    }

    public B setStringValue(String str) {
        // With the override cleared, valueOf falls back to super.valueOf() for the handler passed
        // to build.
        this.overrideHandler = null;
        return (B) super.InstrumentAction(str);
    }

    public B setIntValue(int i) {
        this.overrideHandler = null;
        return (B) super.$values(i);
    }

    public B resetCache() {
        this.overrideHandler = null;
        return (B) super.Instrument();
    }

    public B addConnectedListener(setMDecorFitWindowInsets listener) {
        SplashScreen$Companion.$values(listener, "Connected listener");
        // The list is created on the first add, so a builder with no listeners keeps this field
        // null and build takes the empty path.
        if (this.connectedListeners == null) {
            this.connectedListeners = setPostSplashScreenTheme.HaptikSDK$d();
        }
        this.connectedListeners.$values(listener);
        return self();
    }

    public B addDisconnectedListener(SplashScreenViewProvider listener) {
        SplashScreen$Companion.$values(listener, "Disconnected listener");
        if (this.disconnectedListeners == null) {
            this.disconnectedListeners = setPostSplashScreenTheme.HaptikSDK$d();
        }
        this.disconnectedListeners.$values(listener);
        return self();
    }

    @Override
    $default$onLocationChanged valueOf() {
        $default$onLocationChanged handler = this.overrideHandler;
        return handler == null ? super.valueOf() : handler;
    }

    private shouldKeepOnScreen<setMDecorFitWindowInsets> buildConnectedListeners() {
        shouldKeepOnScreen.valueOf<setMDecorFitWindowInsets> listeners = this.connectedListeners;
        if (listeners == null) {
            // With nothing added, build uses setPostSplashScreenTheme.onXdkEvent() rather than
            // building an empty list.
            return setPostSplashScreenTheme.onXdkEvent();
        }
        return listeners.InstrumentAction();
    }

    private shouldKeepOnScreen<SplashScreenViewProvider> buildDisconnectedListeners() {
        shouldKeepOnScreen.valueOf<SplashScreenViewProvider> listeners = this.disconnectedListeners;
        if (listeners == null) {
            buildChildDocumentsUriUsingTree defaults = this.defaults;
            if (defaults == null) {
                return setPostSplashScreenTheme.onXdkEvent();
            }
            // With no user listeners, the result holds only defaults when defaults is set.
            return setPostSplashScreenTheme.InstrumentAction(defaults);
        }
        if (this.defaults == null) {
            return listeners.InstrumentAction();
        }
        // When both are present, defaults is placed first and the user-added disconnected
        // listeners follow it in the order they were added.
        return setPostSplashScreenTheme.HaptikSDK$d().$values(this.defaults).InstrumentAction(this.disconnectedListeners.InstrumentAction()).InstrumentAction();
    }

    protected onProviderEnabled build(MqttVersion mqttVersion, getGnssYearOfHardware gnssYearOfHardware, onProviderEnabled.Instrument instrument) {
        // valueOf() is called here, so the handler passed on is overrideHandler when it is
        // non-null and the superclass value otherwise.
        return new onProviderEnabled(mqttVersion, this.user, valueOf(), this.status, gnssYearOfHardware, instrument, buildConnectedListeners(), buildDisconnectedListeners());
    }

    /**
     * Subclasses return this builder as B, so each setter can return it and chained calls keep the
     * subclass type.
     */
    protected abstract B self();
}
