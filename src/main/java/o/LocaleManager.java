package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/** The app's language: which locale applies and wrapping contexts in it. */
public interface LocaleManager {
    Context wrapContext(Context context);

    D11Locale getLocale();

    D11Locale getLocale(D11Locale defaultLang);

    D11Locale getSecondaryLocale(D11Locale defaultLang);

    void setUserLanguage(String userLang);

    boolean isLanguageSet();

    void setEnabled(boolean enabled);

    void disableLanguages(Context context, List<String> list);

    String getAndroidLangKey();
}
