// Stand-in for the plugger SDK (not served): the value source named in the feature-flag logs.
package com.dream.sports.feature.constants;

public enum LogMetaConfigValueSource {
  SERVER,
  STORAGE,
  DEFAULT_CONSUMER
}
