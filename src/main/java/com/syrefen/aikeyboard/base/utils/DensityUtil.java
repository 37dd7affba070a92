package com.syrefen.aikeyboard.base.utils;

import android.util.DisplayMetrics;

import com.ralrivo.zl.framwork.utils.Utils;

/**
 * Screen size and dp conversion from the display metrics of the app.
 */
public class DensityUtil {

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
