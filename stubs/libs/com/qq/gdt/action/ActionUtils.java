// Stand-in for the Tencent GDT action SDK's ActionUtils: logs the register event instead of reporting it.
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {
    private static final String TAG = "ActionUtils";

    public static void onRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register: method=" + method + ", success=" + isSuccess);
    }
}
