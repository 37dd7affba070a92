package com.ralrivo.zl.component.tab.listener;

/**
 * One tab of a CommonTabLayout: its title and icons (0 = no icon).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
