/*
 * Lazily builds one shared MessageStore backed by the preference store of the first caller's
 * context; the class lock keeps concurrent first calls from building two.
 */
package o;

import android.content.Context;

public final class SharedStyleHolder {
  private static MessageStore store;

  static MessageStore getStore(Context context) {
    synchronized (SharedStyleHolder.class) {
      if (store == null) {
        StoreBuilder builder = new StoreBuilder((byte) 0);
        builder.setSource(new StoreSource(PreferenceStore.open(context)));
        store = builder.build();
      }
      return store;
    }
  }
}
