/*
 * Holds one ApolloClientProvider for the whole process, created on the first getOrCreate call.
 * Double-checked locking over a volatile field makes concurrent first calls build it only once.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChainHead {

    public static final ChainHead INSTANCE = new ChainHead();

    private static volatile ApolloClientProvider instance = null;

    private ChainHead() {
    }

    /**
     * The arguments from the first successful call decide the provider. Later calls still
     * null-check their arguments but otherwise ignore them and return the existing instance.
     */
    public final ApolloClientProvider getOrCreate(NetworkClient networkClient, String baseUrl, String appType, List<? extends Chain<?>> listOfAdapter, boolean byPassUrlEncode) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(appType, "appType");
        Intrinsics.checkNotNullParameter(listOfAdapter, "listOfAdapter");
        ApolloClientProvider currentInstance = instance;
        if (currentInstance == null) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have created the instance after
                // the unlocked check.
                currentInstance = instance;
                if (currentInstance == null) {
                    ApolloClientProvider newInstance = new ApolloClientProvider(networkClient, baseUrl, appType, listOfAdapter, byPassUrlEncode);
                    instance = newInstance;
                    currentInstance = instance;
                }
            }
        }
        return currentInstance;
    }
}
