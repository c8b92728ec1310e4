/*
 * Interface for getting a CoreClient along with setStart, configureRelativeTo and getBottom
 * instances.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

public interface ClientProvider {
  setStart getStart();

  configureRelativeTo getRelative();

  getBottom getBottom();

  CoreClient getClient();
}
