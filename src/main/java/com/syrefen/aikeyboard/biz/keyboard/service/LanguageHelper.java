package com.syrefen.aikeyboard.biz.keyboard.service;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    public static void setLocale(Context context,String language){
        Resources resources = context.getResources();
        // Builds the new configuration on a copy, then puts it into the context's resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        Locale locale = new Locale(language);
        // Changes the process-wide default locale, so formatting everywhere in the process follows
        // it.
        Locale.setDefault(locale);
        configuration.locale=locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }




}
