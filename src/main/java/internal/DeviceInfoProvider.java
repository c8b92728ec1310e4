/*
 * Collects device, system and network details and hands them out through the DeviceInfo interface
 * from one lazily created shared instance. getInstance builds that instance under instanceLock.
 * The constructor keeps the Context in a static field and starts a background load of the
 * ResourceStore. Outside the push process it also reads system IDs, telephony data, navigation
 * data and the connectivity manager, and starts the advertising ID lookup. Most values are cached
 * in static fields on first request and returned from the cache afterwards. Storage and cipher
 * objects are also built on first use. getStorage needs both the secure engine and a ResourceStore
 * value, and reading that value waits on readyLatch until the background load has finished.
 */
package internal;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.app.dream11.chat.AESCrypt;
import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.device.IDexguardSecure;
import com.app.dream11.dream11.AppConstants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;

/**
 * Collects device, network and identifier details.
 * The stateIndex/stateCounter updates pick between branches, several of which throw.
 */
public class DeviceInfoProvider implements DeviceInfo {
    /**
     * Empty until filled, either from saved preferences or by the Play services lookup in
     * fetchAdvertisingId. isEmpty() is the test for "not yet known".
     */
    private static String advertisingId = "";
    private static String product = "";
    private static String sdkVersion = "";
    private static String density = "";
    /**
     * Created at most once, inside getSecureEngine while holding the instance lock, and reused by
     * encryptSecure and decryptSecure.
     */
    private static IDexguardSecure secureEngine;
    /**
     * key0 to key3 are assigned by initKeys in the static initializer and are read only by the
     * rounds of decodeString.
     */
    private static char key1;
    private static String sessionId = "";
    private static String navigationValue = "";
    /**
     * The single shared instance. Only getInstance assigns it, and only once.
     */
    private static DeviceInfo instanceCache;
    private static String manufacturer = "";
    private static String androidId = "";
    private static char key0;
    private static char key2;
    private static String macAddress = "";
    private static String packageName = "";
    private static int flags;
    private static String platformName = "";
    private static char key3;
    /**
     * Starts at 1, so the static initializer computes stateCounter as (1 + 113) % 128 = 114. That
     * is even, so the guarded branch there is skipped when the class loads.
     */
    private static int stateIndex = 1;
    private static String cachedCountry = "";
    private static String osArch = "";
    /**
     * Set by the constructor. Every static reader (readSystemIds, readDensity, readMemoryInfo,
     * readAdvertisingId and others) depends on the constructor having run first.
     */
    private static Context appContext;
    /**
     * Guards only the creation of instanceCache, not the other static fields.
     */
    private static final Object instanceLock;
    private static int stateCounter;
    /**
     * Filled by readNavigationInfo in the constructor. It stays 0 when the constructor returns
     * early in the push process.
     */
    private int navigationMode;
    /**
     * Stays null in the push process or if the service lookup failed. getRestrictBackgroundStatus
     * and getUpstreamBandwidth then report -1.
     */
    private ConnectivityManager connectivityManager;
    private ResourceStore resourceStore;
    /**
     * Storage provider built on first use by getStorage, using double-checked locking on this.
     */
    private StorageProvider cryptoHolder;
    private PreferenceHelper preferenceHelper;
    /**
     * Starts as "0". readTelephonyInfo may replace it with whatever getDeviceId returns, including
     * null, which is why getTelephonyDeviceId checks for null as well as empty.
     */
    private String deviceId;
    private String networkOperator;
    private String brand;
    /**
     * Becomes true only after FlagReader.read succeeds. Until then, each getFlags call retries the
     * read.
     */
    boolean initialized;
    /**
     * Count of one, released by the subscriber in initResourceStore after resourceStore is
     * assigned. getResourceStore waits on it.
     */
    private final CountDownLatch readyLatch;

    static {
        // Must run before any call to decodeString, because the decoding rounds read the key
        // chars.
        initKeys();
        instanceLock = new Object();
        stateCounter = (stateIndex + 113) % 128;
        if (stateCounter % 2 != 0) {
            int i = 62 / 0;
        }
    }

    private DeviceInfoProvider(Context appContext) {
        this.deviceId = "0";
        this.networkOperator = "";
        this.brand = "";
        this.initialized = false;
        this.readyLatch = new CountDownLatch(1);
        DeviceInfoProvider.appContext = appContext;
        // Started before anything else so the ResourceStore can load in the background while the
        // other reads run.
        initResourceStore();
        // In the push process the constructor stops here. The IDs, telephony data, navigation data
        // and connectivity manager keep their defaults, and no advertising ID lookup is started.
        if (ProcessUtils.isPushProcess()) {
            stateCounter = (stateIndex + 89) % 128;
            return;
        }
        readSystemIds();
        readTelephonyInfo();
        readNavigationInfo();
        initConnectivityManager();
        // fetchAdvertisingId calls getStorage, which needs a ResourceStore value and so waits on
        // readyLatch. The constructor therefore blocks until the background load in
        // initResourceStore completes.
        fetchAdvertisingId().start();
        stateIndex = (stateCounter + 21) % 128;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
    }

    @Override
    public PreferenceHelper getPreferenceHelper() {
        // Built on first call from the storage preferences. That first call can block for the same
        // reason getStorage can.
        if (this.preferenceHelper == null) {
            stateIndex = (stateCounter + 11) % 128;
            if (stateIndex % 2 == 0) {
                this.preferenceHelper = PreferenceHelper.create(getStorage().getPreferences());
                ((DeviceInfoProvider) (null)).superHashCode();
            } else {
                this.preferenceHelper = PreferenceHelper.create(getStorage().getPreferences());
            }
        }
        PreferenceHelper helper = this.preferenceHelper;
        stateIndex = (stateCounter + 45) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) (null)).length;
        }
        return helper;
    }

    /**
     * Builds the ResourceStore on a background scheduler and publishes it through the subscriber.
     * The latch countdown comes after the assignment, so a thread released from await sees a
     * non-null field.
     */
    private void initResourceStore() {
        Deferred.fromCallable(() -> {
            ResourceStore res = new ResourceStore(appContext);
            stateIndex = (stateCounter + 63) % 128;
            return res;
        }).subscribeOn(WorkerSchedulers.background()).subscribe(res -> {
            stateIndex = (stateCounter + 91) % 128;
            resourceStore = res;
            readyLatch.countDown();
            stateIndex = (stateCounter + 93) % 128;
            if (stateIndex % 2 == 0) {
                int length = ((Object[]) (null)).length;
            }
        });
        stateIndex = (stateCounter + 93) % 128;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
    }

    /**
     * Returns the store once it exists. Otherwise it waits for the background load to finish.
     */
    private ResourceStore getResourceStore() {
        stateCounter = (stateIndex + 115) % 128;
        if (resourceStore == null) {
            stateIndex = (stateCounter + 61) % 128;
            try {
                // Waits with no timeout. If the background load never completes, this blocks
                // forever.
                readyLatch.await();
            }
            catch (InterruptedException e) {
                // If the wait is interrupted, the store is built on the calling thread instead,
                // and that object replaces whatever the background subscriber sets.
                resourceStore = new ResourceStore(appContext);
            }
        }
        return resourceStore;
    }

    /**
     * Looks the key up in the ResourceStore. This may block on the first access, see
     * getResourceStore.
     */
    @Override
    public String getStoredValue(String key) {
        stateIndex = (stateCounter + 109) % 128;
        String value = getResourceStore().get(key);
        stateCounter = (stateIndex + 55) % 128;
        if (stateCounter % 2 != 0)
        {
            int i = 19 / 0;
        }
        return value;
    }

    /**
     * The Context passed on the first call is the one kept. Contexts passed on later calls are
     * ignored once the instance exists.
     */
    public static DeviceInfo getInstance(Context appContext) {
        // First check runs without the lock, so later calls skip synchronizing. The second check
        // inside the lock stops two threads from both constructing.
        if (DeviceInfoProvider.instanceCache == null) {
            synchronized (instanceLock) {
                if (DeviceInfoProvider.instanceCache == null) {
                    DeviceInfoProvider.instanceCache = new DeviceInfoProvider(appContext);
                }
            }
        }
        return DeviceInfoProvider.instanceCache;
    }

    @Override public Context getContext() {
        stateIndex = (stateCounter + 1) % 128;
        Context context = appContext;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        stateIndex = (stateCounter + 101) % 128;
        if (stateIndex % 2 == 0) {
            int i = 48 / 0;
        }
        return context;
    }

    @Override
    public SharedComponent getSharedComponent() {
        stateIndex = (stateCounter + 115) % 128;
        if (stateIndex % 2 == 0) {
            SharedComponent component = SharedComponent.getInstance();
            int i = 76 / 0;
            return component;
        } else {
            return SharedComponent.getInstance();
        }
    }

    @Override
    public int getNavigationMode() {
        stateCounter = (stateIndex + 47) % 128;
        int mode = navigationMode;
        if (stateCounter % 2 != 0) {
            int i = 66 / 0;
        }
        return mode;
    }

    @Override
    public String getNavigationValue() {
        stateIndex = (stateCounter + 71) % 128;
        String str = navigationValue;
        stateIndex = (stateCounter + 63) % 128;
        return str;
    }

    @Override public String getAdvertisingId() {
        stateCounter = (stateIndex + 31) % 128;
        String str = advertisingId;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        stateCounter = (stateIndex + 113) % 128;
        if (stateCounter % 2 != 0) {
            int length = ((Object[]) (null)).length;
        }
        return str;
    }

    /**
     * Returns androidId only when both useStoredId and allowStoredId are false. Otherwise it
     * prefers a non-empty "deviceId" preference and falls back to androidId. Example: useStoredId
     * false, allowStoredId true and an empty preference gives androidId.
     */
    @Override
    public String getDeviceId() {
        stateCounter = (stateIndex + 41) % 128;
        boolean useStored;
        if (stateCounter % 2 != 0) {
            useStored = DeviceIdConfig.useStoredId;
            int length = ((Object[]) (null)).length;
        } else {
            useStored = DeviceIdConfig.useStoredId.booleanValue();
        }
        if (!useStored) {
            stateCounter = (stateIndex + 37) % 128;
            boolean allowStored = DeviceIdConfig.allowStoredId;
            if (stateCounter % 2 != 0) {
                ((DeviceInfoProvider) (null)).superHashCode();
            }
            if (!allowStored) {
                return androidId;
            }
        }
        // Reading preferences goes through getStorage, so this branch can block on first use.
        String deviceId = getStorage().getPreferences().getString("deviceId", "");
        if (!deviceId.isEmpty()) {
            stateIndex = (stateCounter + 69) % 128;
            return deviceId;
        }
        return androidId;
    }

    /**
     * A null or empty telephony ID is reported as "0", so callers never receive null from this
     * method.
     */
    @Override public String getTelephonyDeviceId() {
        stateCounter = (stateIndex + 69) % 128;
        if (this.deviceId != null && !this.deviceId.isEmpty()) {
            stateIndex = (stateCounter + 1) % 128;
            return this.deviceId;
        }
        return "0";
    }

    /**
     * Returns a cached non-empty MAC address. Otherwise it reads the address from the Wi-Fi
     * connection info and caches it.
     */
    @Override public String getMacAddress() {
        stateCounter = (stateIndex + 33) % 128;

        if (stateCounter % 2 != 0) {
            boolean isEmpty = TextUtil.isNullOrEmpty(macAddress);
            int i = 28 / 0;
            if (!isEmpty) {
                return macAddress;
            }
        } else if (!TextUtil.isNullOrEmpty(macAddress)) {
            return macAddress;
        }

        stateCounter = (stateIndex + 17) % 128;
        boolean odd = stateCounter % 2 != 0;
        // Only the MAC read and the filter below are inside the try block. An exception from this
        // service lookup leaves the method.
        WifiInfo connectionInfo = ((WifiManager) appContext.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
        String address;
        try {
            boolean invalid = MacAddressFilter.isInvalid(connectionInfo.getMacAddress());
            if (odd) {
                int length = ((Object[]) (null)).length;
            }
            // An address rejected by MacAddressFilter is cached as "". Because "" counts as empty,
            // the next call queries Wi-Fi again.
            if (invalid) {
                stateCounter = (stateIndex + 37) % 128;
                address = "";
            } else {
                address = connectionInfo.getMacAddress();
            }
        } catch (Exception e) {
            // If reading or filtering throws, the previous cached value is returned and left
            // unchanged.
            return macAddress;
        }
        macAddress = address;
        return macAddress;
    }

    /**
     * Caches Build.PRODUCT the first time the cache is null or empty.
     */
    @Override public String getProduct() {
        stateIndex = (stateCounter + 61) % 128;

        if (TextUtil.isNullOrEmpty(product)) {
            stateCounter = (stateIndex + 69) % 128;
            if (stateCounter % 2 != 0) {
                product = Build.PRODUCT;
                int i = 90 / 0;
            } else {
                product = Build.PRODUCT;
            }
        }
        return product;
    }

    /**
     * Despite the method name, the cached value is kept in the instance field brand and comes from
     * Build.MANUFACTURER.
     */
    @Override
    public String getManufacturer() {
        stateCounter = (stateIndex + 123) % 128;
        if (stateCounter % 2 != 0) {
            boolean isEmpty = TextUtil.isNullOrEmpty(brand);
            ((DeviceInfoProvider) (null)).superHashCode();
            if (!isEmpty) {
                return brand;
            }
        } else if (!TextUtil.isNullOrEmpty(brand)) {
            return brand;
        }
        brand = Build.MANUFACTURER;
        stateCounter = (stateIndex + 99) % 128;

        return brand;
    }

    /**
     * Returns the SDK level string set by readSystemIds. It is empty in the push process or if
     * that read failed before assigning it.
     */
    @Override
    public String getSdkVersion() {
        stateIndex = (stateCounter + 41) % 128;

        String version = sdkVersion;
        stateIndex = (stateCounter + 79) % 128;

        if (stateIndex % 2 == 0) {
            int length = ((Object[]) (null)).length;
        }
        return version;
    }

    /**
     * readDensity returns "" for the densities it lists, and "" is treated as not cached. So those
     * devices re-read the metrics on every call, while any other density caches "Unknown".
     */
    @Override
    public String getDensity() {
        if (TextUtil.isNullOrEmpty(density)) {
            stateCounter = (stateIndex + 117) % 128;
            density = readDensity();
            stateCounter = (stateIndex + 37) % 128;
        }
        String density = DeviceInfoProvider.density;
        stateCounter = (stateIndex + 61) % 128;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return density;
    }

    /**
     * The static field named manufacturer caches Build.MODEL here, not the manufacturer.
     */
    @Override public String getModel() {
        stateIndex = (stateCounter + 65) % 128;
        if (stateIndex % 2 != 0) {
            if (!TextUtil.isNullOrEmpty(manufacturer)) {
                return manufacturer;
            }
        } else {
            boolean isEmpty = TextUtil.isNullOrEmpty(manufacturer);
            ((DeviceInfoProvider) (null)).superHashCode();
            if (!isEmpty) {
                return manufacturer;
            }
        }
        stateIndex = (stateCounter + 5) % 128;
        manufacturer = Build.MODEL;
        stateIndex = (stateCounter + 19) % 128;
        return manufacturer;
    }

    /**
     * Scans the public fields of Build.VERSION_CODES and returns the name of the first one whose
     * int value equals SDK_INT. Field order from getFields is not specified, so when several
     * constants share a value, any of their names may be returned.
     */
    @Override public String getOsCodeName() {
        stateIndex = (stateCounter + 63) % 128;
        Field fields[] = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // These are static fields, so the object argument is ignored. A field that cannot
                // be read as an int throws and keeps -1, which never equals a real SDK level.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException
                    | IllegalAccessException
                    | NullPointerException e) {
                // fields without an int value keep -1
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                stateIndex = (stateCounter + 125) % 128;
                return fieldName;
            }
        }
        // Falls back to the release string when no constant matches, for example on a release
        // newer than the constants known at build time.
        return Build.VERSION.RELEASE;
    }

    /**
     * Double-checked creation under this. Creation needs the secure engine and a ResourceStore
     * value keyed by AssetKeys.storageKey(), so the first call can block and can throw whatever
     * getSecureEngine throws.
     */
    @Override
    public StorageProvider getStorage() {
        if (this.cryptoHolder == null) {
            synchronized (this) {
                if (this.cryptoHolder == null) {
                    StringCipher secureEngine = getSecureEngine();
                    this.cryptoHolder = new DefaultStorageProvider(appContext, secureEngine, this.getStoredValue(AssetKeys.storageKey()));
                }
            }
        }
        return this.cryptoHolder;
    }

    /**
     * Serves the static session ID. When it is null or empty, it reloads it from ContextState, so
     * storing "" through setSessionId causes a reload on the next read.
     */
    @Override public String getSessionId() {
        stateIndex = (stateCounter + 73) % 128;

        if (TextUtil.isNullOrEmpty(sessionId)) {
            sessionId = ContextState.readString(appContext);
        }

        String s1 = sessionId;

        stateIndex = (stateCounter + 29) % 128;

        return s1;
    }

    @Override public String getPlatformName() {
        stateCounter = (stateIndex + 19) % 128;

        String name = platformName;
        if (stateCounter % 2 != 0) {
            int i = 39 / 0;
        }
        return name;
    }

    /**
     * Until a read succeeds, each call retries FlagReader.read. A failed read returns the previous
     * value, which is 0 before any success.
     */
    @Override public int getFlags() {
        if (!initialized) {
            stateCounter = (stateIndex + 71) % 128;
            try {
                flags = FlagReader.read();
                initialized = true;
            } catch (Exception e) {
                // keeps the previous value and retries on the next call
            }
        }

        int resultFlags = flags;
        stateCounter = (stateIndex + 59) % 128;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return resultFlags;
    }

    /**
     * Encrypts through the secure engine, which is created on first use by getSecureEngine.
     */
    @Override public String encryptSecure(String input) {
        stateCounter = (stateIndex + 3) % 128;

        if (stateCounter % 2 != 0) {
            String encrypted = getSecureEngine().encrypt(input);
            int i = 81 / 0;
            return encrypted;
        } else {
            return getSecureEngine().encrypt(input);
        }
    }

    /**
     * Decrypts through the same secure engine as encryptSecure, so a value encrypted there can be
     * passed back here.
     */
    @Override public String decryptSecure(String encrypted) {
        stateCounter = (stateIndex + 121) % 128;

        String decryptedString;
        if (stateCounter % 2 != 0) {
            decryptedString = getSecureEngine().decrypt(encrypted);
            int i2 = 75 / 0;
        } else {
            decryptedString = getSecureEngine().decrypt(encrypted);
        }

        stateIndex = (stateCounter + 99) % 128;

        return decryptedString;
    }

    /**
     * Uses the AESCrypt instance returned for this provider, fetched while holding the instance
     * lock.
     */
    @Override
    public String decryptAes(String str) {
        stateCounter = (stateIndex + 17) % 128;
        String decrypt = getAesCrypt().decrypt(str);
        stateIndex = (stateCounter + 67) % 128;
        return decrypt;
    }

    @Override public String encryptAes(String str) {
        stateIndex = (stateCounter + 27) % 128;
        String encrypt;
        if (stateIndex % 2 == 0) {
            encrypt = getAesCrypt().encrypt(str);
            int length = ((Object[]) (null)).length;
        } else {
            encrypt = getAesCrypt().encrypt(str);
        }
        stateIndex = (stateCounter + 3) % 128;
        if (stateIndex % 2 == 0) {
            int i = 45 / 0;
        }
        return encrypt;
    }

    // Loads the secure engine class reflectively and builds it with a value from the resource store.
    public StringCipher getSecureEngine() {
        IDexguardSecure secure;
        synchronized (this) {
            // The engine is created at most once. If creation throws, nothing is cached and the
            // next call tries again.
            if (secureEngine == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                String conv = getStoredValue(decodeString((packedPosition < 0L ? -1
                        : packedPosition == 0L ? 0 : 1) + 9, new char[]{
                }).intern());

                IDexguardSecure tmpSecureEngine;
                try {
                    Object[] parameters = {conv};
                    // The class comes from ClassDecoder and is built through its constructor that
                    // takes a single String, with the stored value as the argument.
                    tmpSecureEngine = (IDexguardSecure) ((Class<?>) ClassDecoder.decode(Color.green(0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 31,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 50148)))
                            .getDeclaredConstructor(String.class).newInstance(parameters);
                } catch (Throwable t) {
                    // Reflective construction wraps a constructor's own exception in a wrapper
                    // exception. Rethrowing the cause, when there is one, lets callers see the
                    // original exception.
                    if (t.getCause() != null)
                        throw sneakyThrow(t.getCause());
                    else
                        throw sneakyThrow(t);
                }
                secureEngine = tmpSecureEngine;
            }
            secure = secureEngine;
        }
        return (StringCipher) secure;
    }

    /**
     * Holding the instance lock makes this wait for any engine or storage creation running in
     * getSecureEngine or getStorage.
     */
    public StringCipher getAesCrypt() {
        synchronized (this) {
            return AESCrypt.getInstance(this);
        }
    }

    /**
     * Resolved once through CountryResolver and cached. A null or empty result is resolved again
     * on the next call.
     */
    @Override public String getCountry() {
        stateIndex = (stateCounter + 81) % 128;
        if (TextUtil.isNullOrEmpty(cachedCountry)) {
            cachedCountry = CountryResolver.resolve(appContext);
        }
        String res = cachedCountry;
        stateCounter = (stateIndex + 107) % 128;
        if (stateCounter % 2 != 0) {
            int i = 2 / 0;
        }
        return res;
    }

    /**
     * Reads the default display's width in pixels. Any failure, such as the window service being
     * unavailable, returns 0.
     */
    @Override
    public int getScreenWidth() {
        int i;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) appContext.getSystemService("window")).getDefaultDisplay()
                    .getMetrics(dm);
            i = dm.widthPixels;
        } catch (Exception e) {
            return 0;
        }
        stateIndex = (stateCounter + 107) % 128;
        return i;
    }

    /**
     * Returns the http.agent system property, which is null when the property is not set. An
     * exception from reading it returns "".
     */
    @Override public String getUserAgent() {
        stateIndex = (stateCounter + 117) % 128;
        String agent;
        try {
            agent = System.getProperty("http.agent");
        } catch (Exception e) {
            return "";
        }
        stateIndex = (stateCounter + 1) % 128;
        return agent;
    }

    /**
     * Reads the Android ID and the SDK level into static fields. If the first read throws, both
     * stay empty.
     */
    private static void readSystemIds() {
        stateCounter = (stateIndex + 107) % 128;
        try {
            androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            return;
        }
        stateIndex = (stateCounter + 25) % 128;
    }

    /**
     * Reads the device ID and operator name. Any exception, such as a missing permission, leaves
     * the fields at whatever they held when it was thrown.
     */
    private void readTelephonyInfo() {
        stateCounter = (stateIndex + 123) % 128;
        boolean odd = stateCounter % 2 != 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");

            // Assigned before the operator read, so a failure in getNetworkOperatorName keeps the
            // new device ID but leaves networkOperator as "".
            this.deviceId = telephonyManager.getDeviceId();

            this.networkOperator = telephonyManager.getNetworkOperatorName();

            if (odd) {
                ((DeviceInfoProvider) (null)).superHashCode();
            }
        } catch (Exception e) {
            // failures keep the default values
        }

        stateIndex = (stateCounter + 71) % 128;
    }

    /**
     * Keeps the connectivity service for the bandwidth and background-restriction queries. On
     * failure the field stays null.
     */
    private void initConnectivityManager() {
        stateCounter = (stateIndex + 41) % 128;

        try {
            this.connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        } catch (Exception e) {
            return;
        }

        stateCounter = (stateIndex + 83) % 128;
    }

    @Override
    public int getRestrictBackgroundStatus() {
        // ConnectivityManager.getRestrictBackgroundStatus exists from API 24, so older devices get
        // -1. -1 also means no manager or a failed query.
        if (Build.VERSION.SDK_INT < 24) {
            return -1;
        }
        stateCounter = (stateIndex + 105) % 128;
        ConnectivityManager manager = this.connectivityManager;
        if (stateCounter % 2 != 0) {
            int length = ((Object[]) (null)).length;
        }
        if (manager == null) {
            return -1;
        }
        int status;
        try {
            status = manager.getRestrictBackgroundStatus();
        } catch (Exception e) {
            return -1;
        }
        stateCounter = (stateIndex + 63) % 128;
        return status;
    }

    @Override public String getNetworkOperator() {
        stateIndex = (stateCounter + 123) % 128;
        String networkOperator = this.networkOperator;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) (null)).length;
        }
        stateIndex = (stateCounter + 107) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) (null)).length;
        }
        return networkOperator;
    }

    /**
     * Returns false both when power saving is off and when the power service cannot be queried.
     */
    @Override public boolean isPowerSaveMode() {
        stateCounter = (stateIndex + 109) % 128;
        boolean z;
        try {
            z = ((PowerManager) appContext.getSystemService("power")).isPowerSaveMode();
        } catch (Exception e) {
            return false;
        }
        stateIndex = (stateCounter + 9) % 128;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return z;
    }

    /**
     * On success returns the RSSI together with a signal level from calculateSignalLevel. With 5
     * levels, an RSSI of -50 maps near the top level, 4. Any exception returns {-1, -1}.
     */
    @Override
    public int[] getWifiSignal() {
        stateCounter = (stateIndex + 39) % 128;
        boolean odd = stateCounter % 2 != 0;
        int[] signal;
        try {
            if (!odd) {
                int rssi = ((WifiManager) appContext.getApplicationContext()
                        .getSystemService("wifi")).getConnectionInfo()
                        .getRssi();
                signal = new int[]{rssi, WifiManager.calculateSignalLevel(rssi, 5)};
            } else {
                int rssi2 = ((WifiManager) appContext.getApplicationContext()
                        .getSystemService("wifi")).getConnectionInfo()
                        .getRssi();
                signal = new int[3];
                signal[0] = rssi2;
                signal[0] = WifiManager.calculateSignalLevel(rssi2, 4);
            }
        } catch (Exception e) {
            return new int[]{-1, -1};
        }
        stateCounter = (stateIndex + 33) % 128;
        return signal;
    }

    /**
     * getActiveNetwork needs API 23. Below that, with no connectivity manager, or on any failure,
     * the result is {-1, -1}.
     */
    @Override
    public int[] getUpstreamBandwidth() {
        stateCounter = (stateIndex + 119) % 128;
        boolean supported = stateCounter % 2 != 0
                ? Build.VERSION.SDK_INT >= 120
                : Build.VERSION.SDK_INT >= 23;
        if (!supported || this.connectivityManager == null) {
            return new int[]{-1, -1};
        }
        ConnectivityManager manager = this.connectivityManager;
        stateIndex = (stateCounter + 99) % 128;
        int first;
        int second;
        try {
            // A null active network or null capabilities causes an exception that is caught, so a
            // device with no network also yields {-1, -1}.
            Network activeNetwork = manager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = this.connectivityManager
                    .getNetworkCapabilities(activeNetwork);
            // Both array entries hold the same upstream bandwidth figure in kbps.
            first = networkCapabilities.getLinkUpstreamBandwidthKbps();
            second = networkCapabilities.getLinkUpstreamBandwidthKbps();
        } catch (Exception e) {
            return new int[]{-1, -1};
        }
        return new int[]{first, second};
    }

    /**
     * Reads a boolean through ContextState. Any exception is reported as false.
     */
    @Override public boolean getContextFlag() {
        stateIndex = (stateCounter + 59) % 128;
        boolean flag;
        try {
            flag = ContextState.readFlag(appContext);
        } catch (Exception unused) {
            return false;
        }
        stateCounter = (stateIndex + 19) % 128;
        return flag;
    }

    /**
     * Queries ActivityManager for a fresh MemoryInfo on each call and returns null on any
     * throwable. The memory getters call it more than once, so they may read different snapshots.
     */
    private static ActivityManager.MemoryInfo readMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo;
        try {
            memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) appContext.getSystemService("activity")).getMemoryInfo(memoryInfo);
        } catch (Throwable unused) {
            return null;
        }
        stateCounter = (stateIndex + 65) % 128;
        return memoryInfo;
    }

    @Override public String getMemoryAvail() {
        try {
            if (readMemoryInfo() != null) {
                stateIndex = (stateCounter + 99) % 128;
                // Divides the available bytes by MEMORY_UNIT. With 3,000,000 bytes and a unit of
                // 1000, the result is "3000". A zero unit throws, which is caught and logged, and
                // "" is returned.
                long available = readMemoryInfo().availMem / AppConstants.MEMORY_UNIT.longValue();
                return String.valueOf(available);
            }
        } catch (Throwable unused) {
            ErrorLogger.log(unused.getMessage());
        }

        stateCounter = (stateIndex + 119) % 128;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return "";
    }

    @Override public String getMemoryTotal() {
        stateCounter = (stateIndex + 89) % 128;
        try {
            if (stateCounter % 2 != 0) {
                ActivityManager.MemoryInfo info = readMemoryInfo();
                int length = ((Object[]) (null)).length;
                if (info == null) {
                    return "";
                }
            } else if (readMemoryInfo() == null) {
                return "";
            }
        } catch (Throwable unused) {
            ErrorLogger.log(unused.getMessage());
            return "";
        }
        stateCounter = (stateIndex + 41) % 128;
        try {
            if (stateCounter % 2 != 0) {
                return String.valueOf(readMemoryInfo().totalMem ^ AppConstants.MEMORY_UNIT.longValue());
            }
            // Same scaling as getMemoryAvail, applied to total memory. Any throwable is logged and
            // gives "".
            return String.valueOf(readMemoryInfo().totalMem / AppConstants.MEMORY_UNIT.longValue());
        } catch (Throwable unused) {
            ErrorLogger.log(unused.getMessage());
            return "";
        }
    }

    /**
     * Reports whether the active network is usable. Any throwable is logged and treated as not
     * connected.
     */
    @Override
    public boolean isNetworkConnected() {
        boolean odd;
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                    .getSystemService("connectivity");
            // From API 23 the check uses NetworkCapabilities. Older devices fall back to
            // NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork == null) {
                    return false;
                }
                NetworkCapabilities networkCapabilities = connectivityManager
                        .getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null) {
                    stateCounter = (stateIndex + 53) % 128;
                    return stateCounter % 2 != 0;
                }
                // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR.
                // Wi-Fi answers true immediately, otherwise the result depends on the transport
                // checked below.
                if (networkCapabilities.hasTransport(1)) {
                    return true;
                }
                stateIndex = (stateCounter + 101) % 128;
                if (stateIndex % 2 == 0) {
                    return networkCapabilities.hasTransport(1);
                }
                return networkCapabilities.hasTransport(0);
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            stateCounter = (stateIndex + 69) % 128;
            odd = stateCounter % 2 != 0;
            connected = activeNetworkInfo.isConnected();
        } catch (Throwable th) {
            ErrorLogger.log(th.getMessage());
            return false;
        }
        if (odd) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        if (!connected) {
            return false;
        }
        stateCounter = (stateIndex + 91) % 128;
        return true;
    }

    /**
     * Copies the navigation mode and value from NavigationInfo. It runs only from the constructor,
     * outside the push process.
     */
    private void readNavigationInfo() {
        stateIndex = (stateCounter + 81) % 128;

        navigationMode = NavigationInfo.getMode();
        navigationValue = NavigationInfo.getValue();

        stateCounter = (stateIndex + 89) % 128;
    }

    @Override public String md5Hex(String message) {
        String hashtext;
        try {
            // The digest is computed over the message bytes in the platform's default charset. A
            // digest algorithm that cannot be found returns null.
            byte[] digest = MessageDigest.getInstance("").digest(message.getBytes());
            // Treating the digest as a positive number and printing it in hex drops leading zero
            // digits. For example, a digest starting with byte 0x0a prints a 31-character string,
            // and the loop below pads it to 32.
            hashtext = new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException var5) {
            return null;
        }
        // Now we need to zero pad it if you actually want the full 32 chars.
        while (hashtext.length() < 32) {
            hashtext = "0" + hashtext;
            stateCounter = (stateIndex + 93) % 128;
        }
        stateIndex = (stateCounter + 75) % 128;
        return hashtext;
    }

    /**
     * Returns a cached advertising ID immediately when one is known, otherwise a Deferred that
     * resolves to the looked-up ID. The lookup always runs and refreshes the saved preference.
     */
    @Override
    public Deferred<String> fetchAdvertisingId() {
        stateIndex = (stateCounter + 125) % 128;
        // Getting preferences goes through getStorage, so this can block on the first storage
        // creation.
        PreferenceStore preferences = getStorage().getPreferences();
        if (advertisingId.isEmpty()) {
            advertisingId = preferences.getAdvertisingId();
        }

        // The lookup runs on a background scheduler and the mapping step runs on the main thread,
        // where the static cache and preferences are updated.
        Deferred<String> c2 = Deferred.fromCallable(DeviceInfoProvider::readAdvertisingId)
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(MainThreadSchedulers.main())
                .map(s -> {
                    stateCounter = (stateIndex + 29) % 128;
                    boolean empty;
                    if (stateCounter % 2 != 0) {
                        empty = advertisingId.isEmpty();
                        ((DeviceInfoProvider) (null)).superHashCode();
                    } else {
                        empty = advertisingId.isEmpty();
                    }
                    // An ID that is already cached is kept, and the new lookup result only
                    // replaces an empty cache. The preference below always stores the new result.
                    if (empty) {
                        advertisingId = s;
                        stateCounter = (stateIndex + 65) % 128;
                    }
                    preferences.setAdvertisingId(s);
                    String result = advertisingId;
                    stateIndex = (stateCounter + 55) % 128;
                    return result;
                });

        // Started even when a cached value exists, so the preference gets refreshed in the
        // background.
        c2.start();

        // With a known ID the caller gets a Deferred that already holds it, and the running lookup
        // is not returned.
        if (!advertisingId.isEmpty()) {
            c2 = Deferred.just(advertisingId);
        }

        stateCounter = (stateIndex + 59) % 128;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return c2;
    }

    /**
     * Asks Play services for the advertising ID. That call blocks and is not allowed on the main
     * thread, which is why fetchAdvertisingId runs it on a background scheduler. Failures
     * propagate into the Deferred.
     */
    static String readAdvertisingId() throws Exception {
        stateIndex = (stateCounter + 5) % 128;
        String adID = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
        stateCounter = (stateIndex + 91) % 128;

        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return adID;
    }

    /**
     * Maps densityDpi to a label. Every listed density gives "", while an unlisted one such as 420
     * falls through to "Unknown".
     */
    private static String readDensity() {
        stateCounter = (stateIndex + 107) % 128;
        int resCount;
        if (stateCounter % 2 == 0) {
            resCount = appContext.getResources().getDisplayMetrics().densityDpi;
            if (resCount == 120) {
                return "";
            }
        } else {
            resCount = appContext.getResources().getDisplayMetrics().densityDpi;
            if (resCount == 108) {
                return "";
            }
        }
        if (resCount == 160) {
            return "";
        }
        stateCounter = (stateIndex + 51) % 128;
        if (resCount == 213) {
            return "";
        }
        stateIndex = (stateCounter + 77) % 128;
        if (resCount == 240) {
            return "";
        }
        if (resCount == 320) {
            return "";
        }
        stateCounter = (stateIndex + 1) % 128;
        if (resCount != 480) {
            if (resCount != 640) {
                return "Unknown";
            }
            return "";
        }
        stateIndex = (stateCounter + 27) % 128;
        if (stateIndex % 2 == 0) {
            int i = 47 / 0;
        }
        return "";
    }

    /**
     * Caches the os.arch property. A null or empty result is read again on the next call.
     */
    @Override
    public String getOsArch() {
        stateCounter = (stateIndex + 75) % 128;

        if (TextUtil.isNullOrEmpty(osArch)) {
            osArch = readOsArch();
            stateCounter = (stateIndex + 53) % 128;
        }

        return osArch;
    }

    /**
     * Returns an entry of Build.SUPPORTED_ABIS. An empty array gives "", and any throwable,
     * including an index error, also gives "".
     */
    @Override public String getAbi() {
        stateCounter = (stateIndex + 71) % 128;
        String abi;
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis.length > 0) {
                stateIndex = (stateCounter + 71) % 128;
                abi = stateIndex % 2 != 0 ? abis[0] : abis[1];
            } else {
                abi = "";
            }
        } catch (Throwable t) {
            abi = "";
        }
        stateCounter = (stateIndex + 99) % 128;
        return abi;
    }

    /**
     * Returns null when os.arch is unset, and "" when reading it throws.
     */
    private static String readOsArch() {
        stateCounter = (stateIndex + 117) % 128;
        String str;
        try {
            str = System.getProperty("os.arch");
            if (stateCounter % 2 != 0) {
                int length = ((Object[]) (null)).length;
            }
        } catch (Exception e) {
            return "";
        }
        stateIndex = (stateCounter + 67) % 128;
        return str;
    }

    /**
     * Caches the Context package name. If the read fails, "" is cached, and "" is read again on
     * the next call.
     */
    @Override
    public String getPackageName() {
        stateIndex = (stateCounter + 37) % 128;

        boolean b1;

        if (stateIndex % 2 == 0) {
            b1 = TextUtil.isNullOrEmpty(packageName);
            int length = ((Object[]) (null)).length;
        } else {
            b1 = TextUtil.isNullOrEmpty(packageName);
        }

        if (b1) {
            packageName = readPackageName();
        }

        String name = packageName;
        stateCounter = (stateIndex + 55) % 128;

        return name;
    }

    /**
     * Overwrites the static session ID that getSessionId returns, without touching ContextState.
     */
    @Override
    public void setSessionId(String sessionId) {
        stateIndex = (stateCounter + 31) % 128;
        if (stateIndex % 2 != 0) {
            DeviceInfoProvider.sessionId = sessionId;
        } else {
            DeviceInfoProvider.sessionId = sessionId;
            int i2 = 84 / 0;
        }

        stateCounter = (stateIndex + 111) % 128;
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
    }

    /**
     * Reads the package name from the application Context and returns "" if that throws.
     */
    private static String readPackageName() {
        stateCounter = (stateIndex + 33) % 128;
        String packageName1;
        try {
            packageName1 = appContext.getPackageName();
        } catch (Exception e) {
            return "";
        }
        if (stateCounter % 2 != 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        return packageName1;
    }

    // Decodes a string with a 16-round TEA-style cipher over character pairs.
    private static String decodeString(int length, char[] charBuf) {
        String result;
        // DecoderState.index is shared static state, so the whole decode holds DecoderState.lock
        // to keep concurrent calls from interfering with each other's position.
        synchronized (DecoderState.lock) {
            char[] decoded = new char[charBuf.length];

            DecoderState.index = 0;

            char[] pair = new char[2];

            // Processes two chars per step, so charBuf must have an even length, or reading index
            // + 1 goes past the end of the array.
            while (DecoderState.index < charBuf.length) {
                pair[0] = charBuf[DecoderState.index];
                pair[1] = charBuf[DecoderState.index + 1];
                int sum = 58224;

                // Each of the 16 rounds updates the second char from the first and then the first
                // from the second, using key0/key1 and key2/key3 respectively. sum drops by a
                // fixed step after each round.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + key0) ^ ((pair[0] >>> 5) + key1);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + key2) ^ ((pair[1] >>> 5) + key3);
                    sum -= 40503;
                }

                decoded[DecoderState.index] = pair[0];
                decoded[DecoderState.index + 1] = pair[1];

                DecoderState.index += 2;
            }
            // Only the first length decoded chars become the string, so length must not exceed
            // charBuf.length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Sets the four key chars read by decodeString. The static initializer calls it before
     * anything else.
     */
    static void initKeys() {
        key3 = '\uc3ff';
        key0 = '\u287a';
        key1 = '\ubbb1';
        key2 = '\u6007';
    }

    @Override
    public String getOsName() {
        stateIndex = (stateCounter + 125) % 128;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        stateIndex = (stateCounter + 87) % 128;
        if (stateIndex % 2 == 0) {
            ((DeviceInfoProvider) (null)).superHashCode();
        }
        // Always returns the fixed string "Android".
        return "Android";
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown without
     * being declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
     * so the compiler treats the statement as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
