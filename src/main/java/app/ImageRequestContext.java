package app;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.BrowserServiceFileProvider$FileCleanupTask;
import o.CardViewApi17Impl$1;
import o.CustomTabColorSchemeParams$Builder;
import o.CustomTabsIntent$ColorScheme;
import o.ShareTarget$Params;
import o.SplashScreenVersion;
import o.getContentPaddingTop;
import o.isImageFile;
import o.setDefaultShareMenuItemEnabled;
import o.setMaxCardElevation;

public class ImageRequestContext extends ContextWrapper {
    /**
     * This shared instance is returned whenever no registered builder matches a class.
     */
    static final CustomTabColorSchemeParams$Builder<?, ?>
            DEFAULT_BUILDER = new BrowserServiceFileProvider$FileCleanupTask<>();
    private final Map<Class<?>, CustomTabColorSchemeParams$Builder<?, ?>> builders;
    private final CustomTabsIntent$ColorScheme themeScheme;
    private final Glide.valueOf glideProvider;
    private final setDefaultShareMenuItemEnabled cache;
    private final CardViewApi17Impl$1.values<Registry> registryLazy;
    private final getContentPaddingTop viewTargetFactory;
    private final isImageFile diskStrategy;
    private SplashScreenVersion applicationComponent;
    private final List<ShareTarget$Params<Object>> moduleEntries;
    private final int loadFlags;

    public ImageRequestContext(Context context, CustomTabsIntent$ColorScheme themeScheme, CardViewApi17Impl$1.values<Registry> registryProvider, getContentPaddingTop viewTargetFactory, Glide.valueOf glideProvider, Map<Class<?>, CustomTabColorSchemeParams$Builder<?, ?>> builders, List<ShareTarget$Params<Object>> moduleEntries, setDefaultShareMenuItemEnabled cache, isImageFile diskStrategy, int loadFlags) {
        // Only the application context is kept, so holding this object does not retain an Activity
        // or other short-lived context.
        super(context.getApplicationContext());
        this.themeScheme = themeScheme;
        this.viewTargetFactory = viewTargetFactory;
        this.glideProvider = glideProvider;
        this.moduleEntries = moduleEntries;
        this.builders = builders;
        this.cache = cache;
        this.diskStrategy = diskStrategy;
        this.loadFlags = loadFlags;
        this.registryLazy = CardViewApi17Impl$1.$values(registryProvider);
    }

    /**
     * Returns the same list passed to the constructor, so changes through it are visible here.
     */
    public List<ShareTarget$Params<Object>> getModuleEntries() {
        return this.moduleEntries;
    }

    public SplashScreenVersion getApplicationComponent() {
        SplashScreenVersion component;
        // The component is created on first use under this object's lock, so concurrent callers
        // get one instance and later calls reuse it.
        synchronized (this) {
            if (this.applicationComponent == null) {
                SplashScreenVersion created = this.glideProvider.Instrument().HaptikSDK$e();
                this.applicationComponent = created;
            }

            component = this.applicationComponent;
        }

        return component;
    }

    public <T> CustomTabColorSchemeParams$Builder<?, T> getBuilder(Class<T> clz) {
        CustomTabColorSchemeParams$Builder<?, T> builder = ((CustomTabColorSchemeParams$Builder<?, T>) this.builders.get(clz));
        // The exact class is tried first. Without it, every key that is a supertype of the class
        // matches. The loop does not stop at the first hit, so with several matches the last one
        // in the map's iteration order wins.
        if (builder == null) {
            // Fall back to a builder registered for a supertype of the class.
            Iterator iter = this.builders.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Class<?>, CustomTabColorSchemeParams$Builder<?, ?>> entry = (Map.Entry<Class<?>, CustomTabColorSchemeParams$Builder<?, ?>>) iter.next();
                if (entry.getKey().isAssignableFrom(clz)) {
                    builder = (CustomTabColorSchemeParams$Builder<?, T>) entry.getValue();
                }
            }
        }

        // Never returns null, because a class with no exact or supertype match gets
        // DEFAULT_BUILDER.
        CustomTabColorSchemeParams$Builder<?, T> finalBuilder = builder == null ? (CustomTabColorSchemeParams$Builder<?, T>) DEFAULT_BUILDER : builder;
        return finalBuilder;
    }

    public <X> setMaxCardElevation<ImageView, X> createViewTarget(ImageView imageView, Class<X> clz) {
        return this.viewTargetFactory.valueOf(imageView, clz);
    }

    public setDefaultShareMenuItemEnabled getCache() {
        return this.cache;
    }

    public Registry getRegistry() {
        return this.registryLazy.$values();
    }

    public int getLoadFlags() {
        return this.loadFlags;
    }

    public CustomTabsIntent$ColorScheme getThemeScheme() {
        return this.themeScheme;
    }

    public isImageFile getDiskStrategy() {
        return this.diskStrategy;
    }
}
