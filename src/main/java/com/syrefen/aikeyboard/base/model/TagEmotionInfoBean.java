/*
 * Adds two int flags, initFlag and addFlag, to EmotionInfoBean through plain getters and setters.
 */
package com.syrefen.aikeyboard.base.model;

public class TagEmotionInfoBean extends EmotionInfoBean {
    private int initFlag;
    private int addFlag;

    public int getInitFlag() {
        return initFlag;
    }

    public void setInitFlag(int initFlag) {
        this.initFlag = initFlag;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }
}
