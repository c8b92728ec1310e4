/*
 * Builds a DynamicLoader out of dynamic proxies whose ad API objects never load anything; a load
 * call instead reports a dex loading failure to the ad's listener. createLoader first calls each
 * relevant interface method on recording proxies to capture its Method object. It then returns a
 * proxy whose handler matches incoming calls against those captured methods. Creating an ad API
 * links the returned proxy to its Ad, buildLoadAdConfig links the new config builder to that API
 * proxy, and withAdListener stores the listener under the API proxy. A later loadAd on the API
 * proxy looks up both and posts onError, so without a prior withAdListener nothing is reported.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.internal.api.AdViewApi;
import com.facebook.ads.internal.api.InterstitialAdApi;
import com.facebook.ads.internal.api.NativeAdBaseApi;
import com.facebook.ads.internal.api.RewardedVideoAdApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in DynamicLoader whose load calls report a dex loading error to the ad's listener.
 */
public class AdLoaderProxy {
    /**
     * Listeners keyed by ad API proxy and shared by every loader this class creates; the weak keys
     * let an entry go once its API proxy is unreachable.
     */
    private static final WeakHashMap<Object, AdListener> adListeners = new WeakHashMap<>();

    AdLoaderProxy() {
    }

    /**
     * Each call builds fresh method lists and maps, so loaders share nothing but adListeners.
     */
    public static DynamicLoader createLoader() {
        final List<Method> loadMethods = new ArrayList();
        List<Method> loadWithConfigMethods = new ArrayList();
        final List<Method> listenerMethods = new ArrayList();
        List<Method> buildConfigMethods = new ArrayList();
        List<Method> createMethods = new ArrayList();
        // Maps an ad API proxy, or for native ads the API object passed in, to its Ad; the Ad is
        // held weakly so this map does not keep it alive.
        final Map<Object, WeakReference<Ad>> adsByObject = new WeakHashMap();
        // Maps each config builder proxy back to the ad API proxy whose buildLoadAdConfig produced
        // it.
        final Map<Object, Object> configOwners = new WeakHashMap();
        MethodRecorder methodRecorder = new MethodRecorder();
        // Record the interface methods by calling them on recording proxies
        DynamicLoader dynamicLoader = (DynamicLoader) methodRecorder.createProxy(DynamicLoader.class);
        // Arguments can be null because the recording handler ignores them and keeps only the
        // Method.
        dynamicLoader.createInterstitialAd(null, null, null);
        createMethods.add(methodRecorder.getRecordedMethod());
        dynamicLoader.createRewardedVideoAd(null, null, null);
        createMethods.add(methodRecorder.getRecordedMethod());
        dynamicLoader.createAdViewApi(null, null, (AdSize) null, null, null);
        createMethods.add(methodRecorder.getRecordedMethod());
        // Any exception here is swallowed so recording goes on; getRecordedMethod then returns
        // whichever method was last recorded.
        try {
            dynamicLoader.createAdViewApi(null, null, (String) null, null, null);
        } catch (Exception unused) {
        }
        createMethods.add(methodRecorder.getRecordedMethod());
        dynamicLoader.createNativeAdApi(null, null);
        // Native creation methods are kept apart because their Ad and key come from fixed argument
        // positions rather than from the returned proxy.
        final Method createNativeAdMethod = methodRecorder.getRecordedMethod();
        dynamicLoader.createNativeBannerAdApi(null, null);
        final Method createNativeBannerAdMethod = methodRecorder.getRecordedMethod();
        NativeAdBaseApi nativeAdBaseApi = (NativeAdBaseApi) methodRecorder.createProxy(NativeAdBaseApi.class);
        nativeAdBaseApi.loadAd();
        loadMethods.add(methodRecorder.getRecordedMethod());
        nativeAdBaseApi.loadAd(null);
        loadWithConfigMethods.add(methodRecorder.getRecordedMethod());
        nativeAdBaseApi.buildLoadAdConfig(null);
        buildConfigMethods.add(methodRecorder.getRecordedMethod());
        InterstitialAdApi interstitialAdApi = (InterstitialAdApi) methodRecorder.createProxy(InterstitialAdApi.class);
        interstitialAdApi.loadAd();
        loadMethods.add(methodRecorder.getRecordedMethod());
        interstitialAdApi.loadAd(null);
        loadWithConfigMethods.add(methodRecorder.getRecordedMethod());
        interstitialAdApi.buildLoadAdConfig();
        buildConfigMethods.add(methodRecorder.getRecordedMethod());
        RewardedVideoAdApi rewardedVideoAdApi = (RewardedVideoAdApi) methodRecorder.createProxy(RewardedVideoAdApi.class);
        rewardedVideoAdApi.loadAd();
        loadMethods.add(methodRecorder.getRecordedMethod());
        rewardedVideoAdApi.loadAd(null);
        loadWithConfigMethods.add(methodRecorder.getRecordedMethod());
        rewardedVideoAdApi.buildLoadAdConfig();
        buildConfigMethods.add(methodRecorder.getRecordedMethod());
        AdViewApi adViewApi = (AdViewApi) methodRecorder.createProxy(AdViewApi.class);
        adViewApi.loadAd();
        loadMethods.add(methodRecorder.getRecordedMethod());
        adViewApi.loadAd(null);
        loadWithConfigMethods.add(methodRecorder.getRecordedMethod());
        adViewApi.buildLoadAdConfig();
        buildConfigMethods.add(methodRecorder.getRecordedMethod());
        ((AdView.AdViewLoadConfigBuilder) methodRecorder.createProxy(AdView.AdViewLoadConfigBuilder.class)).withAdListener(null);
        listenerMethods.add(methodRecorder.getRecordedMethod());
        ((NativeAdBase.NativeAdLoadConfigBuilder) methodRecorder.createProxy(NativeAdBase.NativeAdLoadConfigBuilder.class)).withAdListener(null);
        listenerMethods.add(methodRecorder.getRecordedMethod());
        ((InterstitialAd.InterstitialAdLoadConfigBuilder) methodRecorder.createProxy(InterstitialAd.InterstitialAdLoadConfigBuilder.class)).withAdListener(null);
        listenerMethods.add(methodRecorder.getRecordedMethod());
        ((RewardedVideoAd.RewardedVideoAdLoadConfigBuilder) methodRecorder.createProxy(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder.class)).withAdListener(null);
        listenerMethods.add(methodRecorder.getRecordedMethod());
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Void methods are checked for a load call; other primitive returns get a default
                // value, because a proxy handler returning null for a primitive would throw.
                if (method.getReturnType().isPrimitive()) {
                    if (method.getReturnType().equals(Void.TYPE)) {
                        for (Method candidate : loadMethods) {
                            // On a match with a stored listener the error is posted and the loop
                            // stops; with no listener reportDexError returns false and nothing is
                            // reported.
                            if (AdLoaderProxy.isSameMethod(method, candidate) && AdLoaderProxy.reportDexError(proxy, AdLoaderProxy.adsFor(proxy, adsByObject))) {
                                break;
                            }
                        }
                        // loadAd with a config takes the same path, so both load forms report the
                        // error.
                        for (Method candidate : loadWithConfigMethods) {
                            if (AdLoaderProxy.isSameMethod(method, candidate) && AdLoaderProxy.reportDexError(proxy, AdLoaderProxy.adsFor(proxy, adsByObject))) {
                                break;
                            }
                        }
                        return null;
                    }
                    // A one-element array of the primitive type holds its default, for example
                    // false for boolean or 0 for int, and that element is returned.
                    return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
                } else if (method.getReturnType().equals(String.class)) {
                    // String results are empty rather than null.
                    return "";
                } else {
                    // A method returning the proxy's own interface, such as a builder's
                    // withAdListener, hands back the same proxy so chained calls keep one
                    // identity; any other return type gets a new proxy on this same handler.
                    Object newProxyInstance = method.getReturnType().equals(proxy.getClass().getInterfaces()[0]) ? proxy : Proxy.newProxyInstance(AdLoaderProxy.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
                    for (Method candidate : listenerMethods) {
                        if (AdLoaderProxy.isSameMethod(method, candidate)) {
                            // The listener is keyed by the API proxy that built this builder; a
                            // builder not made through buildLoadAdConfig has no owner, so the key
                            // is null.
                            AdLoaderProxy.adListeners.put(configOwners.get(proxy), (AdListener) args[0]);
                            break;
                        }
                    }
                    for (Method candidate : buildConfigMethods) {
                        if (AdLoaderProxy.isSameMethod(method, candidate)) {
                            // Links the new builder proxy to the API proxy so a later
                            // withAdListener can find its owner.
                            configOwners.put(newProxyInstance, proxy);
                        }
                    }
                    for (Method candidate : createMethods) {
                        if (AdLoaderProxy.isSameMethod(method, candidate)) {
                            // Any Ad among the creation arguments is tied to the returned API
                            // proxy; if several arguments are Ads, the last one wins.
                            for (Object arg : args) {
                                if (arg instanceof Ad) {
                                    adsByObject.put(newProxyInstance, new WeakReference<Ad>((Ad) arg));
                                }
                            }
                        }
                    }
                    if (AdLoaderProxy.isSameMethod(method, createNativeAdMethod)) {
                        // Native ads are keyed by the second argument, the API object passed in,
                        // with the first argument taken as the Ad.
                        adsByObject.put(args[1], new WeakReference<Ad>((Ad) args[0]));
                    }
                    if (AdLoaderProxy.isSameMethod(method, createNativeBannerAdMethod)) {
                        adsByObject.put(args[1], new WeakReference<Ad>((Ad) args[0]));
                    }
                    return newProxyInstance;
                }
            }
        };
        // Every object handed out by this proxy shares the same handler and the maps above.
        return (DynamicLoader) Proxy.newProxyInstance(AdLoaderProxy.class.getClassLoader(), new Class[]{DynamicLoader.class}, handler);
    }

    private static boolean isSameMethod(Method method, Method method2) {
        // Methods match by declaring interface, name and parameter types rather than by identity,
        // so Method objects seen on separate proxy calls still compare equal; null on either side
        // never matches.
        return method != null && method2 != null && method.getDeclaringClass().equals(method2.getDeclaringClass()) && method.getName().equals(method2.getName()) && hasSameParameters(method, method2);
    }

    private static Map<Object, Ad> adsFor(Object key, Map<Object, WeakReference<Ad>> refs) {
        WeakReference<Ad> ref = refs.get(key);
        // The Ad is null if none was stored for the key or it has already been collected.
        return Collections.singletonMap(key, ref == null ? null : ref.get());
    }

    private static boolean hasSameParameters(Method method, Method method2) {
        return Arrays.equals(method.getParameterTypes(), method2.getParameterTypes());
    }

    private static boolean reportDexError(final Object obj, final Map<Object, Ad> map) {
        // Returns true only when a listener was found and the error was posted.
        if (obj == null) {
            return false;
        }
        final AdListener adListener = adListeners.get(obj);
        final Ad ad = map.get(obj);
        if (adListener == null) {
            return false;
        }
        // onError runs on the main thread 500 ms later, after loadAd has returned; the Ad passed
        // may be null.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adListener.onError(ad, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
            }
        }, 500);
        return true;
    }

    /**
     * Creates recording proxies that remember the last method invoked on them.
     */
    static class MethodRecorder {
        /**
         * toString is skipped so printing a proxy does not overwrite the method just recorded;
         * every call returns null.
         */
        private final InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (!"toString".equals(method.getName())) {
                    MethodRecorder.this.recordedMethod = method;
                }
                return null;
            }
        };
        /**
         * Last method seen by any proxy of this recorder; it keeps that value until the next
         * recorded call.
         */
        private Method recordedMethod;

        MethodRecorder() {
        }

        public <T> T createProxy(Class<T> cls) {
            // All proxies from one recorder share its handler, so the next call on any of them
            // overwrites recordedMethod.
            return cls.cast(Proxy.newProxyInstance(AdLoaderProxy.class.getClassLoader(), new Class[]{cls}, this.handler));
        }

        Method getRecordedMethod() {
            return this.recordedMethod;
        }
    }
}
