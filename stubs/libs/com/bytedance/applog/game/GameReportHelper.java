// Stand-in for the Bytedance AppLog SDK's GameReportHelper: logs the register event instead of reporting it.
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {
    private static final String TAG = "GameReportHelper";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register: method=" + method + ", success=" + isSuccess);
    }
}
