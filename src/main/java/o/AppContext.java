package o;

import android.app.Application;

/**
 * The application as the DI graph sees it, with the settings the network layer reads: the REST
 * base URL (setting app.rest.url, pointing at the loopback stand-in server when unset).
 */
public class AppContext {
    public static final String REST_URL_SETTING = "app.rest.url";
    private final Application application;

    public AppContext(Application application) {
        this.application = application;
    }

    public String getRestBaseUrl() {
        String url = System.getProperty(REST_URL_SETTING, "http://127.0.0.1/");
        return url.endsWith("/") ? url : url + "/";
    }
}
