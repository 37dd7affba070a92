/*
 * Moves a BaseCircleIndicator up out of the way of Snackbars inside a CoordinatorLayout.
 * layoutDependsOn registers every SnackbarLayout as a dependency, so the parent calls
 * onDependentViewChanged whenever one moves or resizes. That method asks
 * getTranslationYForSnackbar for an offset and applies it as the child's translationY.
 */
package com.syrefen.aikeyboard.base.widgets.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class SnackbarBehavior extends CoordinatorLayout.Behavior<BaseCircleIndicator> {

    public SnackbarBehavior() {
        super();
    }

    public SnackbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BaseCircleIndicator child, View dependency) {

        return dependency instanceof Snackbar.SnackbarLayout;

    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, BaseCircleIndicator child,
                                          View dependency) {

        float translationY = getTranslationYForSnackbar(parent, child);

        child.setTranslationY(translationY);

        // Returning true tells the parent that the child's position changed.
        return true;

    }


    private float getTranslationYForSnackbar(CoordinatorLayout parent, BaseCircleIndicator child) {

        // Starts at 0 and can only decrease, so the result is never positive and stays 0 when no
        // snackbar overlaps the child.
        float minOffset = 0;

        final List<View> dependencies = parent.getDependencies(child);

        final int dependenciesSize = dependencies.size();

        for (int i = 0; i < dependenciesSize; i++) {

            final View view = dependencies.get(i);

            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {

                // Example: a 120 px snackbar sliding in at translationY 40 gives 40 - 120 = -80,
                // lifting the child 80 px; with several overlaps the most negative one wins.
                minOffset = Math.min(minOffset, view.getTranslationY() - view.getHeight());

            }

        }

        return minOffset;

    }


}
