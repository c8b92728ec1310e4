/*
 * Registers the Plotline React Native bridge. The native module list holds one RNPlotline built
 * with the app context, and the view manager list holds one PlotlineViewManager. Each call creates
 * fresh instances and returns them as fixed-size lists.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativeplotline.PlotlineViewManager;
import com.reactnativeplotline.RNPlotline;

import java.util.Arrays;
import java.util.List;

public class PlotlineReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return Arrays.asList(new NativeModule[]{new RNPlotline(context)});
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Arrays.asList(new ViewManager[]{new PlotlineViewManager()});
    }
}
