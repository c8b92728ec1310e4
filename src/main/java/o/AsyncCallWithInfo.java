package o;

/**
 * Holds a CollectionInfo of T alongside an async call that yields U.
 */
public abstract class AsyncCallWithInfo<T, U> extends AsyncCall<U> {

  public final CollectionInfo<T> info;

  public AsyncCallWithInfo(CollectionInfo<T> info) {
    this.info = info;
  }
}
