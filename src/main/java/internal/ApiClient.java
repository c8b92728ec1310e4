package internal;

import o.SdkConfig;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for Plotline's API. The base URL is SdkConfig's, unless the "plotline.url"
 * setting names another (runs point it at the loopback stand-in server). The requests are
 * o.SdkRequests.
 */
public final class ApiClient {
    private static Retrofit client;
    private static String clientBaseUrl;

    private ApiClient() {}

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("plotline.url", SdkConfig.getInstance().getBaseUrl());
        if (client == null || !baseUrl.equals(clientBaseUrl)) {
            client = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build();
            clientBaseUrl = baseUrl;
        }
        return client;
    }

    /** Page shots and their registration go through the same client (the upload itself is a PUT to an absolute URL). */
    public static Retrofit getUploadClient() {
        return getClient();
    }
}
