// Stand-in for the plugger SDK's events plug-in (not served): where the list of blocked event
// names is fetched from (a JSON array of names).
package lib;

public final class BlacklistConfig {
  public final String url;

  public BlacklistConfig(String url) {
    this.url = url;
  }
}
