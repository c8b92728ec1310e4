package common;

import android.app.Application;

import com.app.dream11.dream11.DreamApplication;

import o.AppContext;

/** Builds the app-wide CoreComponent. */
public final class CoreComponents {
  private CoreComponents() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Application application;

    Builder() {
    }

    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    public CoreComponent build() {
      // Without an explicit application the running app is used.
      Application app = application != null ? application : DreamApplication.getInstance();
      AppContext appContext = new AppContext(app);
      return () -> appContext;
    }
  }
}
