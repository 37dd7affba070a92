package com.syrefen.aikeyboard.base.model;

/**
 * One pay channel switch (pay-switch/list): which H5 channel, its label, and whether it is on.
 */
public class PaySwitchInfoBean {
    private int payType;//1 微信 2 支付宝
    private String name;
    private int status;//1 开启

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
