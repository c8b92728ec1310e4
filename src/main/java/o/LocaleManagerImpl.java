/*
 * Picks the app language, stores it through LocalePrefs and applies it to Android contexts. One
 * shared instance lives in a static field. It is set by init or getOrInit and read by
 * requireInstance, which throws when init has not run. findLocale turns language keys into
 * D11Locale values and treats UNKNOWN as absent, so callers can fall back to a default. Until
 * setEnabled(true) is called, every lookup resolves to ENGLISH. applyLocale changes the locale
 * only when it differs from the current one, and then sends an onLanguageChange event.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.app.dream11.localeManager.D11Locale;
import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleManagerImpl implements LocaleManager {

    /**
     * The shared instance is null until Companion.init or getOrInit runs, and setInstance can
     * replace it at any time.
     */
    private static LocaleManager INSTANCE;
    public static final Companion COMPANION = new Companion((byte) 0);
    private final LocalePrefs localePrefs;
    /**
     * Starts false, so wrapContext, getLocale and getSecondaryLocale all give ENGLISH until
     * setEnabled(true) is called.
     */
    private boolean enabled;

    private LocaleManagerImpl(LocalePrefs localePrefs) {
        this.localePrefs = localePrefs;
    }

    /**
     * The byte argument is ignored; Companion.init passes 0 to reach the private constructor.
     */
    public LocaleManagerImpl(LocalePrefs localePrefs, byte marker) {
        this(localePrefs);
    }

    public static final LocaleManager getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(LocaleManager instance) {
        INSTANCE = instance;
    }

    @Override // o.LocaleManager
    public Context wrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        D11Locale locale = D11Locale.Companion.fromLangKey(this.localePrefs.getLanguage());
        // ENGLISH is applied when the manager is disabled or the stored locale reports itself
        // disabled, for example after disableLanguages listed it.
        return isEnabledLocale(locale) ? applyLocale(context, locale) : applyLocale(context, D11Locale.ENGLISH);
    }

    private final boolean isEnabledLocale(D11Locale d11Locale) {
        return this.enabled && d11Locale.isEnabled();
    }

    @Override // o.LocaleManager
    public D11Locale getLocale() {
        return getLocale(D11Locale.ENGLISH);
    }

    @Override // o.LocaleManager
    public D11Locale getLocale(D11Locale defaultLang) {
        // Unlike wrapContext, this does not check D11Locale.isEnabled, so a locale turned off by
        // disableLanguages can still be returned. defaultLang is used only when the manager is
        // enabled and the stored key maps to UNKNOWN.
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        if (!this.enabled) {
            return D11Locale.ENGLISH;
        }
        D11Locale findLocale = findLocale(this.localePrefs.getLanguage());
        return findLocale != null ? findLocale : defaultLang;
    }

    @Override // o.LocaleManager
    public D11Locale getSecondaryLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        if (!this.enabled) {
            return D11Locale.ENGLISH;
        }
        D11Locale findLocale = findLocale(this.localePrefs.getSecondaryLanguage());
        return findLocale != null ? findLocale : defaultLang;
    }

    @Override // o.LocaleManager
    public void setUserLanguage(String userLang) {
        Intrinsics.checkNotNullParameter(userLang, "userLang");
        LocalePrefs prefs = this.localePrefs;
        D11Locale findLocale = findLocale(userLang);
        // A recognised key is replaced by that locale's own langKey before it is stored. An
        // unrecognised key stores the current getLocale() key instead, so while disabled it writes
        // ENGLISH's key over whatever was saved.
        if (findLocale == null || (userLang = findLocale.getLangKey()) == null) {
            userLang = getLocale().getLangKey();
        }
        prefs.setLanguage(userLang);
    }

    @Override // o.LocaleManager
    public boolean isLanguageSet() {
        return this.localePrefs.hasLanguage();
    }

    @Override // o.LocaleManager
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // o.LocaleManager
    public void disableLanguages(Context context, List<String> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "languages");
        // The event is sent only when at least one listed locale was still enabled, so sending the
        // same list twice fires nothing the second time. When sent, it carries the whole input
        // list, including entries that were already disabled.
        boolean disabledAny = false;
        for (String language : list) {
            D11Locale locale = D11Locale.Companion.fromLangKey(language);
            if (locale.isEnabled()) {
                locale.disableLocale();
                disabledAny = true;
            }
        }
        if (disabledAny) {
            notifyDisabledLanguages(context, list);
        }
    }

    @Override // o.LocaleManager
    public String getAndroidLangKey() {
        return getLocale().getAndroidLangKey();
    }

    private static D11Locale findLocale(String langKey) {
        D11Locale locale = D11Locale.Companion.fromLangKey(langKey);
        if (locale == D11Locale.UNKNOWN) {
            return null;
        }
        return locale;
    }

    private final Context applyLocale(Context context, D11Locale d11Locale) {
        // Only the Android language key is used, so the new Locale has no country part.
        Locale locale = new Locale(d11Locale.getAndroidLangKey());
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "config");
        // Returning early when the first configured locale already matches also skips the
        // language-change event.
        if (Intrinsics.areEqual(currentLocale(configuration), locale)) {
            return context;
        }
        // From API 24 the locale is set as a one-item LocaleList; below that the single-locale
        // setters are used. Both paths change the process-wide default, not just this context.
        if (isNougatOrLater()) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
        }
        notifyLanguageChange(context, d11Locale.getLangKey());
        // On API 25 and later the changed configuration goes into a new context, which the caller
        // must use from then on. On API 24 and below the existing Resources are updated in place
        // and the same context is returned.
        if (Build.VERSION.SDK_INT >= 25) {
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "{\n            context.cr…Context(config)\n        }");
            return createConfigurationContext;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    private static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    private static Locale currentLocale(Configuration configuration) {
        if (!isNougatOrLater()) {
            Locale locale = configuration.locale;
            Intrinsics.checkNotNullExpressionValue(locale, "{\n        config.locale\n    }");
            return locale;
        }
        Locale locale2 = configuration.getLocales().get(0);
        Intrinsics.checkNotNullExpressionValue(locale2, "{\n        config.locales[0]\n    }");
        return locale2;
    }

    private static void notifyLanguageChange(Context context, String langKey) {
        ReactContext reactContext = ReactContexts.of(context);
        kotlin.Pair[] pairs = {Pairs.of("language", langKey)};
        JsEvents.send(reactContext, "onLanguageChange", new EventData.Payload.MapPayload(PairMaps.toMap(pairs)), false);
    }

    private static void notifyDisabledLanguages(Context context, List<String> list) {
        ReactContext reactContext = ReactContexts.of(context);
        kotlin.Pair[] pairs = {Pairs.of("disabledLanguages", ListConverter.convert(list))};
        JsEvents.send(reactContext, "DISABLE_APP_LANGUAGES", new EventData.Payload.MapPayload(PairMaps.toMap(pairs)), false);
    }

    public static final void init(LocalePrefs localePrefs) {
        Companion.init(localePrefs);
    }

    public static final LocaleManager requireInstance() {
        return Companion.requireInstance();
    }

    public static final LocaleManager getOrInit(LocalePrefs localePrefs) {
        return Companion.getOrInit(localePrefs);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * Always replaces any existing instance, so its enabled flag is lost and the new instance
         * starts disabled.
         */
        public static void init(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            setInstance(new LocaleManagerImpl(localePrefs, (byte) 0));
        }

        public static LocaleManager getOrInit(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            // Creates the instance only when none exists; later calls ignore the passed prefs.
            if (getInstance() == null) {
                init(localePrefs);
            }
            LocaleManager instance = getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                return null;
            }
            return instance;
        }

        public static LocaleManager requireInstance() {
            try {
                if (getInstance() != null) {
                    LocaleManager instance = getInstance();
                    if (instance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                        return null;
                    }
                    return instance;
                }
                // The catch just below rethrows this checked Exception, and any other Throwable,
                // through sneakyThrow, so callers need no throws clause.
                throw new Exception("LocaleManager.init call is missing!");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
