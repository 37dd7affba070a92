// Stand-in for the Alipay SDK's H5PayResultModel: the outcome of an H5 payment.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    /** "9000" paid, "6001" cancelled by the user. */
    public String getResultCode() {
        return resultCode;
    }
}
