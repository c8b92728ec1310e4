/*
 * Builds a component whose getWidget call is served by a provider created from an ImageViewFactory
 * bound to a CoreModule. The factory's get creates a new ComponentImpl, with its own new
 * CoreModule, on each call, so separate components share no module state. initialize wraps
 * providers for five factories but keeps only the image view one in widgetProvider.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

public final class Components {
  public static Component.Factory factory() {
    return new ComponentFactoryImpl();
  }

  static final class ComponentFactoryImpl implements Component.Factory {
    private ComponentFactoryImpl() {
    }

    @Override
    public Component get() {
      return new ComponentImpl(new CoreModule());
    }
  }

  static final class ComponentImpl implements Component {
    private Provider<Widget> widgetProvider;
    private ComponentImpl(CoreModule coreModuleParam) {
      initialize(coreModuleParam);
    }
    private void initialize(final CoreModule coreModuleParam) {
      Providers.wrap(EditTextFactory.create(coreModuleParam));
      Providers.wrap(SeekBarFactory.create(coreModuleParam));
      Providers.wrap(CheckBoxFactory.create(coreModuleParam));
      Providers.wrap(CheckedTextViewFactory.create(coreModuleParam));
      this.widgetProvider = Providers.wrap(ImageViewFactory.create(coreModuleParam));
    }
    @Override
    public Widget getWidget() {
      return widgetProvider.get();
    }
  }
}
