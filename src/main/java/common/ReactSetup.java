package common;

import app.ReactApplicationDelegate;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the app's React Native host on first use and hands it to the app. The app's own native
 * modules and view managers are listed here (CustomModulesPackage makes them).
 */
public final class ReactSetup {
  /** The app's native modules (ReactContextBaseJavaModule classes). */
  public static final List<Class<? extends ReactContextBaseJavaModule>> NATIVE_MODULES = new ArrayList<>();
  /** The app's view managers. */
  public static final List<Class<? extends ViewManager<?, ?>>> VIEW_MANAGERS = new ArrayList<>();

  static {
    // shell: modules that act on the home screen (orientation, picture-in-picture).
    NATIVE_MODULES.add(com.app.dream11.react.ScreenOrientationModule.class);
    NATIVE_MODULES.add(com.app.dream11.react.PictureInPictureModule.class);
    // shell: the JSI module (native actions, flags, storage and navigation for JS).
    NATIVE_MODULES.add(com.app.dream11.react.D11ReactJSIModuleImpl.class);
    NATIVE_MODULES.add(com.app.dream11.react.D11ReactStorageJSIModuleImpl.class);
    NATIVE_MODULES.add(com.app.dream11.react.D11ReactApiCacheJSIModuleImpl.class);
    NATIVE_MODULES.add(com.app.dream11.react.D11MqttModuleImpl.class);
    // payments: the payments bridge and the SDK's screens for JS.
    NATIVE_MODULES.add(com.app.dream11.react.PaymentManagerModule.class);
    // analytics/config: the plugger core, its feature-flag, experiments and events plug-ins (plugger SDK stand-in).
    NATIVE_MODULES.add(com.quatelio.QuateLioModule.class);
    NATIVE_MODULES.add(com.evberia.EvbeRiaModule.class);
    NATIVE_MODULES.add(com.zensavel.ZensaVelModule.class);
    NATIVE_MODULES.add(com.evnora.EvnoRaModule.class);
    // analytics: campaign values and attribution events for the JS side.
    NATIVE_MODULES.add(com.app.dream11.react.D11ReactNativeAttributionModuleImpl.class);
    // shell: the view managers of the React screens.
    VIEW_MANAGERS.add(com.garmeza.react.bridge.NativeShimmerViewManager.class);
    VIEW_MANAGERS.add(com.garmeza.react.bridge.NewNativeShimmerViewManager.class);
    VIEW_MANAGERS.add(com.garmeza.react.countdowntimer.CountDownTimerManager.class);
    VIEW_MANAGERS.add(com.garmeza.react.dreamlist.DreamListConditionalManager.class);
    VIEW_MANAGERS.add(com.garmeza.react.dreamlist.DreamListCellManager.class);
    VIEW_MANAGERS.add(com.garmeza.react.dreamlist.DreamListManager.class);
    VIEW_MANAGERS.add(com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager.class);
    // chat: the app's native screens inside React views ("NativeView", "NativeChatWindowView": the
    // chat list and the chat windows).
    VIEW_MANAGERS.add(com.app.dream11.react.NativeFragmentViewGroupManager.class);
    VIEW_MANAGERS.add(com.app.dream11.react.NativeChatWindowViewGroupManager.class);
    // media: the video player view.
    VIEW_MANAGERS.add(jp.alneren.fancodeplayer.RNFCVideoPlayerManager.class);
  }

  private ReactSetup() {
  }

  public static synchronized void initialize(DreamApplication app) {
    if (app.getReactApplicationDelegate() != null) {
      return;
    }
    boolean useCodePush = app.isStagingBuild();
    CodePush codePush = new CodePush("", app, false);
    app.setReactHost(new ReactApplicationDelegate(app, Collections.unmodifiableList(NATIVE_MODULES),
        Collections.unmodifiableList(VIEW_MANAGERS), false, useCodePush, codePush));
  }
}
