/*
 * Static setters that write a context, a Gson instance and three collaborators, typed rotate,
 * getRotationZ and interpolate, straight into a CoreClient's fields. None of them checks for null
 * or enforces an order, and each call overwrites the field it sets.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.google.gson.Gson;

public final class CoreClientConfigurator {
    public static void setContext(CoreClient instance, Context context) {
        instance.context = context;
    }

    public static void setDatabaseInjector(CoreClient instance, rotate databaseInjector) {
        instance.databaseInjector = databaseInjector;
    }

    public static void setGson(CoreClient instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setNetworkClient(CoreClient instance, getRotationZ networkClient) {
        instance.networkClient = networkClient;
    }

    public static void setConfigProvider(CoreClient instance, interpolate configProvider) {
        instance.configProvider = configProvider;
    }
}
