/*
 * Callback receiving a list of items of type T.
 */
package app;

import java.util.List;

public interface ListCallback<T> {
   void onList(List<T> items);
}
