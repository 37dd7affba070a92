package com.ralrivo.zl.framwork.base.ui;

import android.app.Application;

import com.ralrivo.zl.framwork.constants.PreferenceKeyKt;
import com.ralrivo.zl.framwork.utils.Utils;
import com.ralrivo.zl.framwork.utils.sp.SPFactory;

/**
 * The app's Application base: makes the application reachable through Utils and holds the
 * "may open the login screen" flag (cleared while a login is under way).
 */
public class BaseApplication extends Application {

    public static boolean canLogin = true;

    public static boolean isCanLogin() {
        return canLogin;
    }

    public static void setCanLogin(boolean canLogin) {
        BaseApplication.canLogin = canLogin;
    }

    /**
     * The push client id stored under PK_CLIENT_ID, "" when there is none.
     */
    public static String getClientId() {
        return SPFactory.getFixSp().getString(PreferenceKeyKt.PK_CLIENT_ID, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
