/*
 * setTabData builds one TextView per tab inside a horizontal LinearLayout, which scrolls when it
 * is wider than the view. A view's position in container is its index in tabs, and clicks,
 * currentTab and updateTabStyles all rely on that match. A tap goes through onTabClick, which
 * changes currentTab, restyles every tab and then tells the listener.
 */
package com.ralrivo.zl.component.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrivo.zl.component.tab.listener.CustomTabEntity;
import com.ralrivo.zl.component.tab.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A horizontal strip of text tabs (with icons when given). Tapping a tab selects it and tells the
 * listener; the selected tab is bold and dark, the others grey.
 */
public class CommonTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#222222");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    /**
     * Holds one TextView per entry of tabs, in the same order.
     */
    private final LinearLayout container;
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab. An index outside the list leaves every tab styled as unselected.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        if (tabEntities != null) tabs.addAll(tabEntities);
        container.removeAllViews();
        // This is 12dp in pixels: at density 2 it gives 24px of side padding and 8px between icon
        // and title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            // A fresh final copy is made on each pass, so each click listener reports its own
            // index.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(tabs.get(i).getTabTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setPadding(padding, 0, padding, 0);
            tv.setCompoundDrawablePadding(padding / 3);
            tv.setOnClickListener(v -> onTabClick(position));
            container.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection inside a shorter list: with currentTab 4 and three new tabs it
        // becomes 0, and an empty list also gives 0.
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Only restyles the tabs and does no range check; the listener is not called, so selecting
     * from code produces no onTabSelect.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Saved before setCurrentTab overwrites it, so the listener gets the old index as
        // prePosition.
        int pre = currentTab;
        if (position == pre) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position, pre);
    }

    private void updateTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            boolean selected = i == currentTab;
            // Index i is valid in tabs because setTabData adds exactly one child per entry.
            CustomTabEntity tab = tabs.get(i);
            tv.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            int icon = selected ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon();
            // The icon sits above the title; an id of 0 sets no drawable there.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
