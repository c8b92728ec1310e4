package common;

import com.app.dream11.dream11.DreamApplication;

import io.reactivex.functions.Consumer;

/** On each tick of the time-sync interval, asks the app to sync its clock with the server. */
public final class TimeSyncConsumer implements Consumer<Long> {
  private final DreamApplication app;

  public TimeSyncConsumer(DreamApplication app) {
    this.app = app;
  }

  @Override
  public void accept(Long tick) throws Exception {
    app.flushServices();
  }
}
