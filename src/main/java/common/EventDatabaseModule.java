/*
 * Static providers of event-store settings, each tagged with a name key: the package name read
 * from the Context, a fixed SQLite database name, the schema version and the default store
 * settings.
 */
package common;

import android.content.Context;

public abstract class EventDatabaseModule {
   @Provided
   @NamedValue(
   name = "PACKAGE_NAME"
)
   static String getPackageName(Context context) {
      return context.getPackageName();
   }

   @NamedValue(
   name = "SQLITE_DB_NAME"
)
   static String getDatabaseName() {
      return "com.google.android.datatransport.events";
   }

   @NamedValue(
   name = "SCHEMA_VERSION"
)
   static int getSchemaVersion() {
      return DatabaseSchema.VERSION;
   }

   static StoreSettings importance() {
      return StoreSettings.DEFAULT;
   }
}
