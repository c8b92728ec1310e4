/*
 * Holds the per-instance CleverTap collaborators as mutable fields: config, device ID source,
 * analytics manager, in-app controller and others. Setup code fills them through the setters, some
 * package-private, and other code reads them back. Product config is built lazily:
 * getProductConfigController first runs initializeProductConfig, which reads the config, device
 * ID, analytics manager, value holder and set component. Those must therefore be assigned before
 * that getter is called. The created controller is stored on the ControllerHolder from getKey, so
 * later calls reuse it.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.AnalyticsManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.InAppController;
import com.clevertap.android.sdk.product_config.CTProductConfigController;

public class InstanceComponents extends ComponentState
{
    private SystemComponent system;
    private ArrayStore arrayStore;
    private AnalyticsManager analyticsManager;
    private EqualsHelper equalsHelper;
    private LastComponent last;
    private SetComponent set;
    private CleverTapInstanceConfig config;
    private ControllerHolder key;
    private ValueHolder containsValueHolder;
    private DeviceIdSource deviceId;
    private InAppController inAppController;
    private SizeComponent size;
    private TraceComponent trace;
    private ResolverComponent resolver;
    private InitSettingsHolder initSettingsHolder;
    private StateStore circularArray;
    private LogoutPendingComponent logoutPending;
    
    public SystemComponent getSystem() {
        return this.system;
    }
    
    public void setSystem(final SystemComponent system) {
        this.system = system;
    }
    
    public ArrayStore getArrayStore() {
        return this.arrayStore;
    }
    
    public void setArrayStore(final ArrayStore arrayStore) {
        this.arrayStore = arrayStore;
    }
    
    public AnalyticsManager getAnalyticsManager() {
        return this.analyticsManager;
    }
    
    public void setAnalyticsManager(final AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }
    
    public EqualsHelper getEqualsHelper() {
        return this.equalsHelper;
    }
    
    void setEqualsHelper(final EqualsHelper equalsHelper) {
        this.equalsHelper = equalsHelper;
    }
    
    public LastComponent getLast() {
        return this.last;
    }
    
    public void setLast(final LastComponent last) {
        this.last = last;
    }
    
    public SetComponent getSet() {
        return this.set;
    }
    
    void setSet(final SetComponent set) {
        this.set = set;
    }
    
    public CleverTapInstanceConfig getConfig() {
        return this.config;
    }
    
    public void setConfig(final CleverTapInstanceConfig config) {
        this.config = config;
    }
    
    public ControllerHolder getKey() {
        return this.key;
    }
    
    public void setKey(final ControllerHolder key) {
        this.key = key;
    }
    
    public ValueHolder getContainsValueHolder() {
        return this.containsValueHolder;
    }
    
    void setContainsValueHolder(final ValueHolder containsValueHolder) {
        this.containsValueHolder = containsValueHolder;
    }
    
    @Deprecated
    public CTProductConfigController getProductConfigController() {
        // Initialization runs first so the holder can have a controller; when the config disables
        // product config, nothing is created, and the result is whatever the holder already held.
        this.initializeProductConfig();
        return this.getKey().getProductConfigController();
    }
    
    public DeviceIdSource getDeviceId() {
        return this.deviceId;
    }
    
    public void setDeviceId(final DeviceIdSource deviceId) {
        this.deviceId = deviceId;
    }
    
    public InAppController getInAppController() {
        return this.inAppController;
    }
    
    public void setInAppController(final InAppController inAppController) {
        this.inAppController = inAppController;
    }
    
    public SizeComponent getSize() {
        return this.size;
    }
    
    public void setSize(final SizeComponent size) {
        this.size = size;
    }
    
    public TraceComponent getTrace() {
        return this.trace;
    }
    
    public void setTrace(final TraceComponent trace) {
        this.trace = trace;
    }
    
    public ResolverComponent getResolver() {
        return this.resolver;
    }
    
    public void setResolver(final ResolverComponent resolver) {
        this.resolver = resolver;
    }
    
    public InitSettingsHolder getInitSettingsHolder() {
        return this.initSettingsHolder;
    }
    
    public void setInitSettingsHolder(final InitSettingsHolder initSettingsHolder) {
        this.initSettingsHolder = initSettingsHolder;
    }
    
    @Override
    public StateStore getStateStore() {
        return this.circularArray;
    }
    
    @Override
    void setStateStore(final StateStore circularArray) {
        this.circularArray = circularArray;
    }
    
    public LogoutPendingComponent getLogoutPending() {
        return this.logoutPending;
    }
    
    public void setLogoutPending(final LogoutPendingComponent logoutPending) {
        this.logoutPending = logoutPending;
    }
    
    /**
     * The Context goes to ComponentState, whose context field initializeProductConfig reads.
     */
    InstanceComponents(final Context context) {
        super(context);
    }
    
    // Creates the product config controller once, unless the config disables it
    @Deprecated
    private void initializeProductConfig() {
        // When invoke on the config returns true, a message goes to the config's HaptikSDK$c()
        // object and the method returns before any controller is built.
        if (this.getConfig().invoke()) {
            this.getConfig().HaptikSDK$c().$values(this.getConfig().Instrument(), "Product Config is not enabled for this instance");
            return;
        }
        // The null check limits creation to the first call; later calls find the stored controller
        // and skip this block.
        if (this.getKey().getProductConfigController() == null) {
            // The tag is the config's Instrument value with ":async_deviceID" appended;
            // getDeviceId must be non-null because getId is called on it.
            this.getConfig().HaptikSDK$c().InstrumentAction(this.config.Instrument() + ":async_deviceID", "Initializing Product Config with device Id = " + this.getDeviceId().getId());
            // The factory reads analyticsManager, containsValueHolder and set directly from the
            // fields, so these should already be assigned.
            final CTProductConfigController controller = ProductConfigFactory.create(this.context, this.getDeviceId(), this.getConfig(), this.analyticsManager, this.containsValueHolder, this.set);
            this.getKey().setProductConfigController(controller);
        }
    }
}
