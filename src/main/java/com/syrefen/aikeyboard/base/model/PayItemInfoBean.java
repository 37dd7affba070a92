/*
 * Describes one purchasable item as an id, a name, an initial and an actual price, a discount flag
 * with its value, and a checked state. Each is a plain field with its own accessor, and none of
 * the values is computed from another.
 */
package com.syrefen.aikeyboard.base.model;

public class PayItemInfoBean {
    private int itemId;
    private String itemName;
    /**
     * Prices are float, so sums or comparisons of them carry float rounding.
     */
    private float initialPrice;//初始价格
    private float actualPrice;//实际价格
    private boolean discountFlag;//是否折扣
    /**
     * Nothing here keeps this value in step with discountFlag or with the two prices.
     */
    private float discountValue;
    /**
     * The setter is named setChecked and the getter isChecked, so a bean-naming tool sees the
     * property as "checked".
     */
    private boolean isChecked;

    public float getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public float getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(float initialPrice) {
        this.initialPrice = initialPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
