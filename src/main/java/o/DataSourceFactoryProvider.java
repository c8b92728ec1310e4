/*
 * Builds and caches media3 DataSource factories for video playback, picking a Cronet-backed HTTP/3
 * stack or an OkHttp stack for each request. getDataSourceFactory chooses the stack through
 * isHttp3Supported, then lazily fills one of four factory fields and returns that same factory on
 * later calls. Because of this, headers passed after a factory exists are not applied to it.
 * Factories requested with cross-protocol redirect first pass through the shared config's wrapper.
 * The OkHttp client and the user agent are also built once and shared by every factory this
 * instance creates.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.alneren.video.base.CorePlaneOkHttpDNSSelector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class DataSourceFactoryProvider {

    /**
     * Built lazily by getOkHttpClient, so one connection pool and cookie jar serve all OkHttp
     * factories from this instance.
     */
    private OkHttpClient client;
    /**
     * Each factory field is filled at most once: the two "cached" fields hold wrapped factories
     * for redirect-requiring calls, and the other two hold unwrapped ones.
     */
    private @Nullable
    DataSource.Factory cachedHttp3Factory = null;
    private @Nullable
    DataSource.Factory http3Factory = null;
    private @Nullable
    DataSource.Factory cachedOkHttpFactory = null;
    private @Nullable
    DataSource.Factory okHttpFactory = null;
    private @Nullable
    String userAgent = null;

    /**
     * Computed on first use and reused by both the Cronet and the OkHttp factories.
     */
    private String getUserAgent(Context context) {
        if (userAgent == null) {
            userAgent = Util.getUserAgent(context, "ReactNativeVideo");
        }
        return userAgent;
    }

    public DataSource.Factory getDataSourceFactory(
            Context context,
            boolean requiresCrossProtocolRedirect,
            String preferredVideoProtocol,
            @Nullable Map<String, String> requestHeaders) {
        // The wrapper is applied only to factories built for calls with
        // requiresCrossProtocolRedirect set.
        DataSourceFactoryWrapper cronetEngineThreadPoolExecutor = PlayerNetworkConfig.getInstance().getFactoryWrapper();
        boolean useHTTP3 = isHttp3Supported(preferredVideoProtocol, context);
        if (useHTTP3) {
            // isHttp3Supported already requires API 24, so this check holds whenever useHTTP3 is
            // true.
            if (Build.VERSION.SDK_INT >= 24) {
                // Example: a first call with redirect true fills cachedHttp3Factory; a later call
                // with false finds it non-null, falls to the else branch and fills http3Factory;
                // after that no call creates anything.
                if (requiresCrossProtocolRedirect && cachedHttp3Factory == null) {
                    cachedHttp3Factory = cronetEngineThreadPoolExecutor.wrap(createCronetFactory(context, requestHeaders));
                } else if (http3Factory == null) {
                    http3Factory = createHttp3DataSourceFactory(context, requestHeaders);
                }
            }
            return requiresCrossProtocolRedirect ? cachedHttp3Factory : http3Factory;
        } else {
            // Same lazy pattern as the HTTP/3 branch, with both OkHttp factories sharing one
            // client.
            if (cachedOkHttpFactory == null && requiresCrossProtocolRedirect) {
                cachedOkHttpFactory = cronetEngineThreadPoolExecutor.wrap(createOkHttpDataSourceFactory(context, requestHeaders));
            } else if (okHttpFactory == null) {
                okHttpFactory = createOkHttpDataSourceFactory(context, requestHeaders);
            }

            return requiresCrossProtocolRedirect ? cachedOkHttpFactory : okHttpFactory;
        }
    }


    /**
     * DefaultDataSource.Factory sends HTTP(S) URIs to the Cronet factory and still handles local
     * schemes such as file, asset and content.
     */
    private DataSource.Factory createHttp3DataSourceFactory(Context context, @Nullable Map<String, String> requestHeaders) {
        return new DefaultDataSource.Factory(context, createCronetFactory(context, requestHeaders));
    }

    private DataSource.Factory createOkHttpDataSourceFactory(Context context, @Nullable Map<String, String> requestHeaders) {
        return new DefaultDataSource.Factory(context, createOkHttpFactory(context, requestHeaders));
    }



    private static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int connectionResult = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return connectionResult == ConnectionResult.SUCCESS;
    }

    /**
     * Each call builds a new work-stealing executor for Cronet callbacks and uses the engine from
     * the shared network config.
     */
    private HttpDataSource.Factory createCronetFactory(Context context,
                                                       @Nullable Map<String, String> requestHeaders) {

        final CronetHttpDataSource.Factory factory = new CronetHttpDataSource.Factory(PlayerNetworkConfig.getInstance().getCronetEngine(), Executors.newWorkStealingPool());

        factory.setUserAgent(getUserAgent(context));

        if (requestHeaders != null) {
            factory.setDefaultRequestProperties(requestHeaders);
        }

        // Connect and read each time out after 30 000 ms, and the timeout restarts on every
        // redirect.
        factory.setResetTimeoutOnRedirects(true);
        factory.setHandleSetCookieRequests(true);
        factory.setConnectionTimeoutMs(30 * 1000);
        factory.setReadTimeoutMs(30 * 1000);

        return factory;
    }

    /**
     * The first call builds the client; later calls return that same instance.
     */
    private OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
            okhttpBuilder.cookieJar(new MemoryCookieJar());
            CorePlaneOkHttpDNSSelector dns = new CorePlaneOkHttpDNSSelector(CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST);
            okhttpBuilder.dns(dns);

            // HTTP/3 is not offered here; it is only reached through the Cronet path.
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            okhttpBuilder.protocols(protocols);

            // Keeps up to 5 idle connections and evicts each one after 1 minute idle.
            ConnectionPool connectionPool = new ConnectionPool(5, 1, TimeUnit.MINUTES);
            okhttpBuilder.connectionPool(connectionPool);
            okhttpBuilder.addInterceptor(new RequestInterceptor());
            client = okhttpBuilder.build();
        }
        return client;
    }

    private HttpDataSource.Factory createOkHttpFactory(Context context, @Nullable Map<String, String> requestHeaders) {
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(getOkHttpClient());
        factory.setUserAgent(getUserAgent(context));
        if (requestHeaders != null) {
            factory.setDefaultRequestProperties(requestHeaders);
        }
        return factory;
    }

    /**
     * All four conditions must hold: the protocol string is exactly "HTTP3" (case-sensitive, and
     * null gives false), Play Services reports SUCCESS, the device runs API 24 or newer, and the
     * config flag is on.
     */
    private static boolean isHttp3Supported(final String preferredVideoProtocol, final Context context) {
        final boolean enable = "HTTP3".equals(preferredVideoProtocol) && isPlayServicesAvailable(context) && Build.VERSION.SDK_INT >= 24 && PlayerNetworkConfig.getInstance().isHttp3Enabled();
        return enable;
    }
}
