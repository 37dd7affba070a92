package com.syrefen.aikeyboard.base.widgets.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Row of page indicator dots; {@link SnackbarBehavior} lifts it above a Snackbar.
 */
public class BaseCircleIndicator extends LinearLayout {

    public BaseCircleIndicator(Context context) {
        this(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
