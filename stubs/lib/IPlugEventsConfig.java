// Stand-in for the plugger SDK's events plug-in (not served): how the events plug-in is set up.
package lib;

import app.GlobalPropsConfig;
import o.BatchConfig;
import plugger.HttpConfig;

public final class IPlugEventsConfig {
  final HttpConfig httpConfig;
  final BlacklistConfig blacklistConfig;
  final boolean shouldAddGlobalProps;
  final BatchConfig batchConfig;
  final boolean persistenceEnabled;
  final FlushInterval flushInterval;
  final boolean blacklistingEnabled;
  final GlobalPropsConfig globalPropsConfig;

  private IPlugEventsConfig(Builder b) {
    httpConfig = b.httpConfig;
    blacklistConfig = b.blacklistConfig;
    shouldAddGlobalProps = b.shouldAddGlobalProps;
    batchConfig = b.batchConfig;
    persistenceEnabled = b.persistenceEnabled;
    flushInterval = b.flushInterval;
    blacklistingEnabled = b.blacklistingEnabled;
    globalPropsConfig = b.globalPropsConfig;
  }

  public static final class Builder {
    private final HttpConfig httpConfig;
    private final BlacklistConfig blacklistConfig;
    private boolean shouldAddGlobalProps;
    private BatchConfig batchConfig;
    private boolean persistenceEnabled;
    private FlushInterval flushInterval;
    private boolean blacklistingEnabled;
    private GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();

    public Builder(HttpConfig httpConfig, BlacklistConfig blacklistConfig) {
      this.httpConfig = httpConfig;
      this.blacklistConfig = blacklistConfig;
    }

    public Builder setShouldAddGlobalProps(boolean value) {
      shouldAddGlobalProps = value;
      return this;
    }

    public Builder setBatchConfig(BatchConfig value) {
      batchConfig = value;
      return this;
    }

    public Builder setPersistenceEnabled(boolean value) {
      persistenceEnabled = value;
      return this;
    }

    public Builder setFlushInterval(FlushInterval value) {
      flushInterval = value;
      return this;
    }

    public Builder setBlacklistingEnabled(boolean value) {
      blacklistingEnabled = value;
      return this;
    }

    public Builder setGlobalPropsConfig(GlobalPropsConfig value) {
      globalPropsConfig = value;
      return this;
    }

    public IPlugEventsConfig build() {
      return new IPlugEventsConfig(this);
    }
  }
}
