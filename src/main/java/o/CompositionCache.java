/*
 * Process-wide cache mapping string keys to Lottie compositions, keeping at most 20 and evicting
 * the least recently used. A null key is ignored on put and yields null on get.
 */
package o;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache
{
  private static final CompositionCache instance;
  private final LruCache<String, LottieComposition> cache;
  
  static
  {
    instance = new CompositionCache();
  }
  
  CompositionCache()
  {
    this.cache = new LruCache<>(20);
  }
  
  public static CompositionCache getInstance()
  {
    return instance;
  }
  
  public LottieComposition get(String key)
  {
    if (key == null) {
      return null;
    }
    return this.cache.get(key);
  }
  
  public void put(String key, LottieComposition composition)
  {
    if (key == null) {
      return;
    }
    this.cache.put(key, composition);
  }
}
