// Stand-in for the plugger SDK (not served): the client's API key.
package plugger;

public final class ClientConfig {
  public final String apiKey;

  public ClientConfig(String apiKey) {
    this.apiKey = apiKey;
  }
}
