// Stand-in for the plugger SDK (not served): where a feature flag's value came from.
package com.dream.sports.feature.constants;

public enum FlagSource {
  SERVER,
  STORAGE,
  STATIC,
  NULL
}
