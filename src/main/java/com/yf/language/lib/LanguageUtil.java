package com.yf.language.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * The app keeps no language choice of its own, so the language is the process default locale.
 */
public class LanguageUtil {

    /**
     * 0 simplified Chinese, 1 traditional Chinese, 2 any other language.
     */
    public static int getLanguageType(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (!"zh".equals(locale.getLanguage())) {
            return 2;
        }
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? 1 : 0;
    }

    public static int getLanguageTypeToLabel(Context context) {
        return getLanguageType(context);
    }

    /**
     * context, or a context for the default locale when context's resources use another one.
     */
    public static Context wrapContext(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || locale.equals(config.locale)) {
            return context;
        }
        config = new Configuration(config);
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
