// Stand-in for the Alipay SDK's PayTask: takes over pay pages and answers unpaid unless a test set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static final String PAID = "9000";
    private static final String USER_CANCELLED = "6001";

    private static volatile boolean paidForTest = false;

    public PayTask(Activity activity) {
    }

    /**
     * Takes over url when it is a pay page (any http(s) URL) and returns true; the payment's
     * outcome then reaches callback on a background thread. Returns false, with no callback, for
     * any other URL. No payment can be made here: the outcome is "user cancelled" unless a test
     * called {@link #setPaidForTest(boolean)}.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, final H5PayCallback callback) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        final String resultCode = paidForTest ? PAID : USER_CANCELLED;
        new Thread(() -> callback.onPayResult(new H5PayResultModel(resultCode)), "PayTask").start();
        return true;
    }

    /** Test hook only: makes the following payments succeed (true) or be cancelled (false, the default). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
