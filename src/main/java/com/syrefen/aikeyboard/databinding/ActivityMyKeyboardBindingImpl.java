/*
 * Binds the activity_my_keyboard view tree to typed fields. The public constructor runs
 * mapBindings over the root to collect ten views into an array, and the private constructor casts
 * each slot and hands it to the base class. The layout declares no variables or observables, so
 * binding work comes down to one dirty bit. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

public class ActivityMyKeyboardBindingImpl extends ActivityMyKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the id-to-slot table for mapBindings. Slot 0 is taken by the root, so the ids
        // start at 1; for example, the view with id et_content lands in bindings[9] and becomes
        // etContent.
        sViewsWithIds.put(R.id.clMacy, 1);
        sViewsWithIds.put(R.id.llVideo, 2);
        sViewsWithIds.put(R.id.arfView, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.fl_copy_guide, 7);
        sViewsWithIds.put(R.id.chat_input_panel, 8);
        sViewsWithIds.put(R.id.et_content, 9);
    }

    public ActivityMyKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base field declares, so changing a view's class in the
        // layout without matching it here throws ClassCastException during construction. Slot 0,
        // the root, becomes layoutMain.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[3]
            , (com.syrefen.aikeyboard.biz.keyboard.view.CInputPanel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.syrefen.aikeyboard.biz.keyboard.view.CEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.syrefen.aikeyboard.biz.keyboard.view.ChatRecyclerView) bindings[6]
            , (com.syrefen.aikeyboard.biz.keyboard.view.RoundedExoPlayerView) bindings[4]
            );
        this.layoutMain.setTag(null);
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
