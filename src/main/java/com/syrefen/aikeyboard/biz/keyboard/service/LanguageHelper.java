package com.syrefen.aikeyboard.biz.keyboard.service;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    public static void setLocale(Context context,String language){
        Resources resources = context.getResources();
        // Works on a copy, so the shared Resources configuration is left unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());
        Locale locale = new Locale(language);
        // Changes the process-wide default locale, so formatting everywhere in the process follows
        // it.
        Locale.setDefault(locale);
        configuration.locale=locale;
        Context configurationContext = context.createConfigurationContext(configuration);
    }




}
