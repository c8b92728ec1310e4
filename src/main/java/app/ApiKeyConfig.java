package app;

/** What app/ClientConfig gives: the API key of a client configuration. */
public interface ApiKeyConfig {
    String getApiKey();
}
