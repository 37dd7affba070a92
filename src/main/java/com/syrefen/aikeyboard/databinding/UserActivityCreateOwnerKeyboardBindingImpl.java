/*
 * Implements UserActivityCreateOwnerKeyboardBinding for the user_activity_create_owner_keyboard
 * layout, exposing a CircleProgressView, the root LinearLayout and two TextViews. The constructor
 * has mapBindings collect the views into an array by slot, passes them to the parent in the
 * parent's parameter order, and marks the binding dirty. With no variables or observed fields,
 * executeBindings only clears that flag.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

public class UserActivityCreateOwnerKeyboardBindingImpl extends UserActivityCreateOwnerKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the tagged child views and slot 0 is reserved for the root, which is
        // why mapBindings below is asked for 4 slots.
        sViewsWithIds.put(R.id.tvCreate, 1);
        sViewsWithIds.put(R.id.cpIndicator, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
    }

    public UserActivityCreateOwnerKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityCreateOwnerKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots and parameter order differ, so each index is chosen by id: bindings[2] is
        // cpIndicator, bindings[0] the root, bindings[1] tvCreate and bindings[3] tvProgress.
        super(bindingComponent, root, 0
            , (com.king.view.circleprogressview.CircleProgressView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
