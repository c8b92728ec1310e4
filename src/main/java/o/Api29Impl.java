/*
 * Lazily creates one shared instance on first request, guarded by the class lock.
 */
package o;

class Api29Impl {
  private static Api29Impl instance;

  public static Api29Impl getInstance() {
    synchronized (Api29Impl.class) {
      if (instance == null) {
        instance = new Api29Impl();
      }
      Api29Impl api29Impl = instance;
      return api29Impl;
    }
  }

  private Api29Impl() {}
}
