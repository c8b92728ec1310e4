package o;

import android.app.Application;

/**
 * The application as the DI graph sees it, with the settings the network layer reads: the REST
 * base URL (setting app.rest.url, pointing at the loopback stand-in server when unset) and the
 * GraphQL base URL (setting app.graphql.url).
 */
public class AppContext {
    public static final String REST_URL_SETTING = "app.rest.url";
    public static final String GRAPHQL_URL_SETTING = "app.graphql.url";
    private final Application application;

    public AppContext(Application application) {
        this.application = application;
    }

    public String getRestBaseUrl() {
        String url = System.getProperty(REST_URL_SETTING, "http://127.0.0.1/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The GraphQL gateway's base URL (setting app.graphql.url); each operation is posted below it. */
    public String getGraphQlBaseUrl() {
        String url = System.getProperty(GRAPHQL_URL_SETTING, "http://127.0.0.1/graphql");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
