package com.ralrivo.zl.component.tab.listener;

public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped; prePosition is the one selected before.
     */
    void onTabSelect(int position, int prePosition);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
