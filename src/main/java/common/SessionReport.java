package common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

/**
 * Abstract value type that bundles a Crashlytics report with its session id and file. create
 * returns a SessionReportImpl holding all three.
 */
public abstract class SessionReport {
   public static SessionReport create(CrashlyticsReport report, String sessionId, File file) {
      return new SessionReportImpl(report, sessionId, file);
   }

   public abstract CrashlyticsReport getReport();

   public abstract String getSessionId();

   public abstract File getFile();
}
