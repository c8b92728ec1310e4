// Stand-in for the plugger SDK (not served): the plug-ins a plugger core can hold.
package com.dream.sports.pluggermodule.playground;

public enum Plugins {
  EXPERIMENTS("EXPERIMENTS"),
  FEATURE_FLAG("FEATURE_FLAGS"),
  EVENTS("EVENTS"),
  AUTH_CONSUMER("AUTH_CONSUMER"),
  AUTH_PROVIDER("AUTH_PROVIDER");

  private final String pluginName;

  Plugins(String pluginName) {
    this.pluginName = pluginName;
  }

  /** The name a plug-in registers under. */
  public String getPluginName() {
    return pluginName;
  }
}
