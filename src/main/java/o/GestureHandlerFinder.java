/*
 * Declares a lookup that collects the gesture handlers for a given view into a list.
 */
package o;

import android.view.View;

import com.swmansion.gesturehandler.core.GestureHandler;

import java.util.ArrayList;

public interface GestureHandlerFinder {
   ArrayList<GestureHandler<?>> findHandlers(View view);
}
